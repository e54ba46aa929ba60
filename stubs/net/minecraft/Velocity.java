// Stand-in for the game's velocity vector.
package net.minecraft;

public class Velocity {

    /** The vertical speed. */
    public final double field_1351;

    public Velocity(double verticalSpeed) {
        this.field_1351 = verticalSpeed;
    }
}
