// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import java.util.Map;
import java.util.function.Function;

public class IntegerArgumentType {
    public static Function<String, Integer> integer(int min) {
        return word -> {
            int value = Integer.parseInt(word);
            // A value below min throws IllegalArgumentException here, unlike Brigadier's
            // CommandSyntaxException.
            if (value < min) throw new IllegalArgumentException("Must be at least " + min + ", found " + value);
            return value;
        };
    }

    public static int getInteger(Map<String, Object> context, String name) {
        return (Integer) context.get(name);
    }
}
