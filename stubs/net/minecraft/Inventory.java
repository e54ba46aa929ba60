// Stand-in for the game's player inventory.
package net.minecraft;

import java.util.Arrays;

public class Inventory {

    /** 36 slots, 0-8 the hotbar; an empty stack where nothing is. */
    public final class_1799[] stacks = new class_1799[36];
    /** The selected hotbar slot. */
    public int field_7545;

    public Inventory() {
        Arrays.setAll(stacks, i -> new class_1799(null, 0));
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public int method_5439() {
        return stacks.length;
    }
}
