// Stand-in for the game's block render types: LAYERS is filled as the game does at start-up.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_4696 {
    public static final Map<class_2680, class_11515> LAYERS = new ConcurrentHashMap<>();

    public static class_11515 method_23679(class_2680 state) {
        return LAYERS.getOrDefault(state, class_11515.SOLID);
    }
}
