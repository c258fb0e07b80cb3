// Stand-in for the game's sounds, by plain name.
package net.minecraft;

public enum class_3417 { field_14709, field_15015 }
