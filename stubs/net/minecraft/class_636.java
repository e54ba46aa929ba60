// Stand-in for the game's client interaction manager.
package net.minecraft;

public class class_636 {

    /**
     * A left click on the player's screen, where slots 36-44 are inventory slots 0-8 and 9-35 the
     * same slots: the cursor's stack and the slot's change places, which picks up, puts down or
     * swaps.
     */
    public void method_2906(int syncId, int slotId, int button, class_1713 action, class_746 player) {
        // Ignores syncId, button and action, which the game's click uses.
        class_1799[] stacks = player.method_31548().stacks;
        int slot = slotId >= 36 ? slotId - 36 : slotId;
        class_1799 held = player.field_7498.cursor;
        player.field_7498.cursor = stacks[slot];
        stacks[slot] = held;
    }

    /**
     * The target loses the selected sword's damage (1 without one), half again while the player
     * falls.
     */
    public void method_2918(class_746 player, class_1297 target) {
        // Charge never scales damage here, unlike the game.
        double damage = selected(player).method_7909() instanceof class_1829 sword ? sword.damage : 1;
        if (!player.method_24828() && player.field_6017 > 0) {
            damage *= 1.5;
        }
        if (target instanceof class_1439 golem) {
            golem.health -= damage;
        }
        player.ticksSinceAttack = 0;
    }

    /**
     * Iron ingots used on an iron golem below full health heal it by 25 and spend one.
     */
    public void method_2905(class_746 player, class_1297 entity, class_1268 hand) {
        class_1799 stack = selected(player);
        if (stack.method_31574(class_1802.field_8620) && entity instanceof class_1439 golem && golem.health < 100) {
            golem.health = Math.min(100, golem.health + 25);
            stack.count--;
        }
    }

    private static class_1799 selected(class_746 player) {
        return player.method_31548().method_5438(player.method_31548().field_7545);
    }
}
