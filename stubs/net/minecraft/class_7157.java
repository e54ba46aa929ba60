// Stand-in for the game's command registry access.
package net.minecraft;

public class class_7157 {
}
