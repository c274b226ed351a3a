/*
 * Registers chunk layers for three of four block states in class_4696.LAYERS, builds a model for
 * each from hand-made quads, and passes each state and model to show. show asks
 * FabricBlockModelUtils for the state's layers, its up-facing quads and the biggest up-facing
 * quad, then prints one line. quad packs corner positions into the block vertex layout, part ties
 * quads to one face or to none, and model lists parts in order. The registrations come first
 * because, as the tests expect, the printed layers are the ones registered for the state; air is
 * never registered.
 */
package xaero.lib.client.level.block;

import static net.minecraft.class_2350.*;

import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadView;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_10889;
import net.minecraft.class_11515;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4696;
import net.minecraft.class_777;

/**
 * Does the game's part: registers the layers of a few block states, builds their models from quads
 * and asks FabricBlockModelUtils about each.
 */
public class BlockModelExample {

    /**
     * Every quad built here shares this sprite; its U and V spans are each 0.0625.
     */
    static final class_1058 SPRITE = new class_1058(0, 0.0625f, 0, 0.0625f);

    /** A quad from the X, Y, Z of its four corners, laid out as the block vertex format is. */
    static class_777 quad(class_2350 facing, float... corners) {
        // One vertex takes VANILLA_VERTEX_STRIDE ints, so four vertices take 32; the colour, UV
        // and normal slots stay 0.
        int[] vertexData = new int[4 * QuadView.VANILLA_VERTEX_STRIDE];
        // Corner value i goes to vertex i / 3, component i % 3: corners[4], the second vertex's Y,
        // lands at 1 * 8 + 1 = 9. A thirteenth value would index 32 and throw; fewer than twelve
        // leave later positions at 0.
        for (int i = 0; i < corners.length; i++)
            vertexData[i / 3 * QuadView.VANILLA_VERTEX_STRIDE + i % 3] = Float.floatToRawIntBits(corners[i]);
        // The facing is stored as given, apart from the corners; show and the tests filter on it,
        // not on geometry.
        return new class_777(vertexData, facing, SPRITE);
    }

    /** A model part whose quads are tied to the face, or to no face when it is null. */
    static class_10889 part(class_2350 face, class_777... quads) {
        // A null face matches only a null direction, so loose quads come back for a null query and
        // never for a real face.
        return direction -> direction == face ? List.of(quads) : List.of();
    }

    static class_1087 model(class_10889... parts) {
        // The random source is ignored, and parts are appended in the given order, which decides
        // ties between equal-sized quads.
        return (random, list) -> Collections.addAll(list, parts);
    }

    public static void main(String[] args) {
        // class_2680 has no equals, so each instance is its own map key.
        class_2680 stone = new class_2680(), slab = new class_2680(), grass = new class_2680(), air = new class_2680();
        class_4696.LAYERS.put(stone, class_11515.SOLID);
        class_4696.LAYERS.put(slab, class_11515.SOLID);
        class_4696.LAYERS.put(grass, class_11515.CUTOUT);
        FabricBlockModelUtils utils = new FabricBlockModelUtils(new BlockUtils());
        // bottom is shared by the full block and the slab, tied to DOWN, so it is never counted as
        // facing up.
        class_777 bottom = quad(DOWN, 0, 0, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1);
        show(utils, "full block", stone, model(part(UP, quad(UP, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0)), part(DOWN, bottom)));
        // The slab's top sits at height 0.5 and is tied to no face; show still finds it because it
        // also queries the null direction.
        show(utils, "lower slab", slab, model(part(null, quad(UP, 0, .5f, 0, 0, .5f, 1, 1, .5f, 1, 1, .5f, 0)), part(DOWN, bottom)));
        // Both plant quads are loose and face NORTH and EAST, so the plant prints 0 up-facing
        // quads and no biggest quad.
        show(utils, "plant", grass, model(part(null, quad(NORTH, 0, 0, 0, 0, 1, 0, 1, 1, 1, 1, 0, 1),
                quad(EAST, 0, 0, 1, 0, 1, 1, 1, 1, 0, 1, 0, 0))));
        show(utils, "air", air, model());
    }

    /**
     * The tests give quad size as the XZ bounding-box area, so the full block's and the slab's
     * tops both print size 1.0.
     */
    static void show(FabricBlockModelUtils utils, String name, class_2680 state, class_1087 model) {
        // Face-bound and loose quads are queried apart and joined, then only those whose stored
        // facing is UP are counted.
        long facingUp = Stream.concat(utils.getQuads(model, null, null, state, UP).stream(),
                utils.getQuads(model, null, null, state, null).stream()).filter(quad -> quad.comp_3723() == UP).count();
        class_777 biggest = utils.getBiggestQuad(model, null, null, state, UP);
        System.out.println(name + ": layers " + utils.getRenderLayers(model, null, null, state) + ", " + facingUp
                + " quads facing up, biggest up-facing quad: " + (biggest == null ? "none" : "size " + utils.getQuadSize(biggest)));
    }
}
