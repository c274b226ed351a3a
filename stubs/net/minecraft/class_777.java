// Stand-in for the game's baked quad.
package net.minecraft;

/**
 * Has no tint index or shade flag, which the game's quad carries.
 */
public record class_777(int[] comp_3721, class_2350 comp_3723, class_1058 comp_3724) {
}
