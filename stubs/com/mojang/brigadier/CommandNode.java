// Stand-in for Brigadier's command nodes: a literal word or a typed argument.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public class CommandNode {
    private final String name;
    private final Function<String, ?> type;
    private final List<CommandNode> children = new ArrayList<>();
    ToIntFunction<Map<String, Object>> handler;

    public CommandNode(String name, Function<String, ?> type) {
        this.name = name;
        this.type = type;
    }

    public static CommandNode literal(String name) {
        return new CommandNode(name, word -> {
            if (word.equals(name)) return word;
            throw new IllegalArgumentException("Unknown command: " + word);
        });
    }

    public CommandNode then(CommandNode child) {
        children.add(child);
        return this;
    }

    public CommandNode executes(ToIntFunction<Map<String, Object>> handler) {
        this.handler = handler;
        return this;
    }

    // The child that takes this word; its parsed value is kept by name in the context.
    CommandNode parse(String word, Map<String, Object> context) {
        RuntimeException error = new IllegalArgumentException("Incorrect argument: " + word);
        for (CommandNode child : children) {
            try {
                context.put(child.name, child.type.apply(word));
                return child;
            } catch (RuntimeException e) {
                error = e;
            }
        }
        // With no children, or when every child rejects the word, the last exception is thrown,
        // not Brigadier's CommandSyntaxException.
        throw error;
    }
}
