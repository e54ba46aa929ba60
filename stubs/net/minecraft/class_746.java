// Stand-in for the game's client player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 {

    public final PlayerScreen field_7498 = new PlayerScreen();
    /** Every action-bar message shown, in order. */
    public final List<String> messages = new ArrayList<>();
    /** The fall distance. */
    public float field_6017;
    private final Inventory inventory = new Inventory();
    private double height;
    private double verticalSpeed;
    int ticksSinceAttack;

    /**
     * One tick of movement: in the air the height grows by the speed, then the speed falls by
     * gravity and drag. Landing puts height, speed and fall distance back to 0.
     */
    public void move() {
        ticksSinceAttack++;
        if (method_24828()) {
            return;
        }
        height += verticalSpeed;
        if (verticalSpeed < 0) {
            field_6017 -= verticalSpeed;
        }
        verticalSpeed = (verticalSpeed - 0.08) * 0.98;
        if (height <= 0) {
            height = 0;
            verticalSpeed = 0;
            field_6017 = 0;
        }
    }

    public boolean method_24828() {
        return height == 0 && verticalSpeed == 0;
    }

    public void method_6043() {
        verticalSpeed = 0.42;
    }

    public Velocity method_18798() {
        return new Velocity(verticalSpeed);
    }

    public Inventory method_31548() {
        return inventory;
    }

    public boolean method_6057(class_1297 entity) {
        return !entity.hidden;
    }

    /** The attack charge, 1 when full. */
    public float method_7261(float base) {
        // Fixed 12.5-tick period; the game's comes from attack speed.
        return Math.min(1, (ticksSinceAttack + base) / 12.5f);
    }

    /**
     * Empty; the game swings the arm.
     */
    public void method_6104(class_1268 hand) {
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.toString());
    }
}
