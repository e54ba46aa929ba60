// Stand-in for the game's player inventory screen.
package net.minecraft;

public class PlayerScreen {

    public int field_7763;
    /** The stack held on the mouse cursor. */
    public class_1799 cursor = new class_1799(null, 0);
}
