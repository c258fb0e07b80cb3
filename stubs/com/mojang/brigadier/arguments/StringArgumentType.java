// Stand-in for Brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;

import java.util.Map;
import java.util.function.Function;

public class StringArgumentType {
    public static Function<String, String> string() {
        // Only strips outer quotes; Brigadier also handles backslash escapes.
        return word -> word.replaceAll("^\"(.*)\"$", "$1");
    }

    public static String getString(Map<String, Object> context, String name) {
        return (String) context.get(name);
    }
}
