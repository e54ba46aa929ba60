// Stand-in for the game's item base.
package net.minecraft;

public class Item {
}
