// Stand-in for the game's level view.
package net.minecraft;

public class class_1920 {
}
