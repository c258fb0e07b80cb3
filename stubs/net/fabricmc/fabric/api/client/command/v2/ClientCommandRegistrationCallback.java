// Stand-in for Fabric API's ClientCommandRegistrationCallback.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.Event;

public interface ClientCommandRegistrationCallback {
    /**
     * Listeners are BiConsumers here, not Fabric's callback interface.
     */
    Event<BiConsumer<CommandDispatcher, Object>> EVENT = new Event<>();
}
