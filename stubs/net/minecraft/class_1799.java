// Stand-in for the game's item stack.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_1799 {

    public final Item item;
    public int count;

    /** A null item or a count of 0 makes an empty stack. */
    public class_1799(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public Item method_7909() {
        return item;
    }

    public boolean method_31574(Item item) {
        return !method_7960() && this.item == item;
    }

    /**
     * A sword's one attack-damage modifier; nothing for other items.
     */
    public Map<Attribute, List<AttributeModifier>> method_7926(class_1304 slot) {
        // Ignores the slot; the game's sword gives these modifiers only in the main hand.
        return item instanceof class_1829 sword ? Map.of(class_5134.field_23721, List.of(new AttributeModifier(sword.damage))) : Map.of();
    }
}
