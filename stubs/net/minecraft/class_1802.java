// Stand-in for the game's item list.
package net.minecraft;

public final class class_1802 {

    /** The iron ingot. */
    public static final Item field_8620 = new Item();
}
