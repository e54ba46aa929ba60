// Stand-in for the game's crosshair target.
package net.minecraft;

public abstract class class_239 {

    public enum class_240 {
        field_1331
    }

    public abstract class_240 method_17783();
}
