// Stand-in for the game's sword.
package net.minecraft;

public class class_1829 extends Item {

    public final double damage;

    public class_1829(double damage) {
        this.damage = damage;
    }
}
