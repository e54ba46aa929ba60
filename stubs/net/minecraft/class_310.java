// Stand-in for the game client.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {

    private static final class_310 INSTANCE = new class_310();

    /** The player, the interaction manager and the crosshair target, set by whoever sets up the world. */
    public class_746 field_1724;
    public class_636 field_1761;
    public class_239 field_1765;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /**
     * One client tick: the player moves, then END_CLIENT_TICK's listeners run.
     */
    public void tick() {
        if (field_1724 != null) {
            field_1724.move();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
