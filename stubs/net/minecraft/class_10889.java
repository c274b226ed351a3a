// Stand-in for the game's block model part: its quads for a face, or for null those tied to no face.
package net.minecraft;

import java.util.List;

public interface class_10889 {
    List<class_777> method_68509(class_2350 face);
}
