// Stand-in for Fabric API's ClientPlayConnectionEvents.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public interface ClientPlayConnectionEvents {
    /**
     * Listeners take an Object first, not Fabric's network handler.
     */
    Event<BiConsumer<Object, class_310>> DISCONNECT = new Event<>();
}
