// Stand-in for the game's text with its style.
package net.minecraft;

public record class_5250(String text, class_2583 style) {
    public class_5250 method_10862(class_2583 style) {
        return new class_5250(text, style);
    }
}
