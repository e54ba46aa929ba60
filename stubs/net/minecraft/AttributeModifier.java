// Stand-in for the game's attribute modifier.
package net.minecraft;

public class AttributeModifier {

    private final double value;

    public AttributeModifier(double value) {
        this.value = value;
    }

    public double method_6186() {
        return value;
    }
}
