// Stand-in for the game's entity.
package net.minecraft;

public class class_1297 {

    /** A hidden entity is one that the player cannot see. */
    public boolean hidden;

    /**
     * Always true here; the game's entity is false once removed.
     */
    public boolean method_5805() {
        return true;
    }
}
