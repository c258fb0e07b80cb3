// Stand-in for Fabric API's ClientCommandManager.
package net.fabricmc.fabric.api.client.command.v2;

import com.mojang.brigadier.CommandNode;
import java.util.function.Function;

public class ClientCommandManager {
    public static CommandNode literal(String name) {
        return CommandNode.literal(name);
    }

    /**
     * This takes a parsing function, not a Brigadier ArgumentType.
     */
    public static CommandNode argument(String name, Function<String, ?> type) {
        return new CommandNode(name, type);
    }
}
