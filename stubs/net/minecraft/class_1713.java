// Stand-in for the game's slot click action.
package net.minecraft;

public enum class_1713 {
    field_7790
}
