// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandDispatcher {
    private final CommandNode root = new CommandNode("", null);

    public void register(CommandNode command) {
        root.then(command);
    }

    public int execute(String input, Object source) {
        Map<String, Object> context = new HashMap<>();
        CommandNode node = root;
        // A phrase in double quotes is one word.
        Matcher words = Pattern.compile("\"[^\"]*\"|\\S+").matcher(input);
        while (words.find()) {
            node = node.parse(words.group(), context);
        }
        // An incomplete command throws IllegalArgumentException here, unlike Brigadier, which
        // throws CommandSyntaxException.
        if (node.handler == null) throw new IllegalArgumentException("Incomplete command: " + input);
        return node.handler.applyAsInt(context);
    }
}
