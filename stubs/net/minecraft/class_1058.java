// Stand-in for the game's atlas sprite: U0, U1, V0, V1.
package net.minecraft;

public record class_1058(float method_4594, float method_4577, float method_4593, float method_4575) {
}
