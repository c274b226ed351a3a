// Stand-in for the game's block state model.
package net.minecraft;

import java.util.List;

public interface class_1087 {
    void method_68513(class_5819 random, List<class_10889> parts);
}
