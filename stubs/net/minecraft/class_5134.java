// Stand-in for the game's attribute list.
package net.minecraft;

public final class class_5134 {

    /** Attack damage. */
    public static final Attribute field_23721 = new Attribute();
}
