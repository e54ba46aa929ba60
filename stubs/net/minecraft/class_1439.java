// Stand-in for the game's iron golem.
package net.minecraft;

public class class_1439 extends class_1297 {

    public float health = 100;

    @Override
    public boolean method_5805() {
        return health > 0;
    }
}
