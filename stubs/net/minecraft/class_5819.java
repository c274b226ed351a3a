// Stand-in for the game's random source.
package net.minecraft;

import java.util.Random;

/**
 * Extends java.util.Random here; the game's random source is an interface.
 */
public class class_5819 extends Random {
    private class_5819(long seed) {
        super(seed);
    }

    public static class_5819 method_43049(long seed) {
        return new class_5819(seed);
    }

    public void method_43052(long seed) {
        setSeed(seed);
    }
}
