/*
 * Checks FabricBlockModelUtils against models built with BlockModelExample's quad, part and model
 * helpers. Quad size is the XZ bounding-box area, with a sprite fallback when no position offset
 * is known. The biggest quad facing a direction is drawn from both face and loose quads. getQuads
 * returns a face's quads whatever the layer and keeps none from earlier calls, and render layers
 * come from class_4696.LAYERS. LAYERS is static, so entries put here stay for every later test and
 * for the example.
 */
package xaero.lib.client.level.block;

import static net.minecraft.class_2350.*;
import static org.junit.jupiter.api.Assertions.*;
import static xaero.lib.client.level.block.BlockModelExample.*;

import java.util.List;

import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_11515;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_4696;
import net.minecraft.class_777;
import org.junit.jupiter.api.Test;

class FabricBlockModelUtilsTest {

    /**
     * JUnit Jupiter makes a new test instance per method by default, so each test starts with its
     * own utils.
     */
    private final FabricBlockModelUtils utils = new FabricBlockModelUtils(new BlockUtils());

    /** A flat quad at height 1 from (x0, z0) to (x1, z1). */
    private static class_777 rect(class_2350 facing, float x0, float z0, float x1, float z1) {
        // Corners run (x0, z0), (x0, z1), (x1, z1), (x1, z0) at height 1, so the quad spans x1 -
        // x0 in X and z1 - z0 in Z.
        return quad(facing, x0, 1, z0, x0, 1, z1, x1, 1, z1, x1, 1, z0);
    }

    @Test
    void quadSizeIsTheXZBoundingBoxArea() {
        // 0.75 in X times 0.5 in Z gives 0.375.
        assertEquals(0.375f, utils.getQuadSize(rect(UP, 0.25f, 0.5f, 1, 1)));
        // Every Z is 0 here, and in the next quad every X is 1, so each box has zero width and
        // size 0.
        assertEquals(0, utils.getQuadSize(quad(NORTH, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0)));
        assertEquals(0, utils.getQuadSize(quad(EAST, 1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1)));
    }

    @Test
    void quadSizeFallsBackToTheSpriteWhenNoPositionIsKnown() {
        // Returning -1 from the offset hook takes the path the test name calls no position known.
        FabricBlockModelUtils noPosition = new FabricBlockModelUtils(new BlockUtils()) {
            @Override
            protected int getBlockVertexPositionOffset() {
                return -1;
            }
        };
        // The all-zero vertex data is not read for size here: the sprite spans 0.25 in U, given
        // high to low, and 0.5 in V, giving 0.125.
        assertEquals(0.125f, noPosition.getQuadSize(new class_777(new int[32], UP, new class_1058(0.5f, 0.25f, 0.25f, 0.75f))));
    }

    @Test
    void biggestQuadFacingTheDirectionIsTakenFromFaceAndLooseQuads() {
        // The loose DOWN quad has size 1 but faces the wrong way; the loose UP quad, 0.5, beats
        // the UP part's 0.25.
        class_777 loose = rect(UP, 0, 0, 1, 0.5f);
        class_1087 model = model(part(UP, rect(UP, 0, 0, 0.5f, 0.5f)), part(null, rect(DOWN, 0, 0, 1, 1), loose));
        assertSame(loose, utils.getBiggestQuad(model, null, null, null, UP));
    }

    @Test
    void firstOfEqualSizedQuadsWins() {
        // Both quads have size 0.5; model lists the UP part first, so the tie goes to the earlier
        // quad.
        class_777 first = rect(UP, 0, 0, 1, 0.5f);
        class_1087 model = model(part(UP, first), part(null, rect(UP, 0, 0.5f, 1, 1)));
        assertSame(first, utils.getBiggestQuad(model, null, null, null, UP));
    }

    @Test
    void noQuadOrOnlyZeroSizeQuadsGiveNoBiggestQuad() {
        assertNull(utils.getBiggestQuad(model(), null, null, null, UP));
        // Both quads have zero width, so a quad needs a size above 0 to be picked.
        assertNull(utils.getBiggestQuad(model(part(UP, rect(UP, 0, 0, 0, 1)), part(null, rect(UP, 0, 0, 1, 0))), null, null, null, UP));
    }

    @Test
    void quadsForAFaceComeFromEveryPartWhateverTheLayer() {
        // class_777 is a record holding an int[], so its equals compares the arrays by reference
        // and these three equal-looking quads are still told apart.
        class_777 a = rect(UP, 0, 0, 1, 1), b = rect(UP, 0, 0, 1, 1), loose = rect(UP, 0, 0, 1, 1);
        class_1087 model = model(part(UP, a), part(DOWN, rect(DOWN, 0, 0, 1, 1)), part(UP, b), part(null, loose));
        // Only the UP parts' quads come back, in part order; the DOWN part and the loose quad are
        // left out.
        assertEquals(List.of(a, b), utils.getQuads(model, null, null, null, UP));
        assertEquals(List.of(a, b), utils.getQuads(model, null, null, null, UP, class_11515.CUTOUT));
        // A null direction returns only the quads tied to no face.
        assertEquals(List.of(loose), utils.getQuads(model, null, null, null, null));
    }

    @Test
    void aSecondCallHoldsOnlyItsOwnModelsQuads() {
        class_777 a = rect(UP, 0, 0, 1, 1), b = rect(UP, 0, 0, 1, 1);
        utils.getQuads(model(part(UP, a)), null, null, null, UP);
        // The second list holds only b, so nothing from the first model's call carries over.
        assertEquals(List.of(b), utils.getQuads(model(part(UP, b)), null, null, null, UP));
        // Each part lists one of three quads picked by the random source, so equal results from
        // two calls need it to give the same draw each time.
        class_1087 variants = (random, list) -> list.add(part(UP, List.of(a, b, rect(UP, 0, 0, 1, 1)).get(random.nextInt(3))));
        assertEquals(utils.getQuads(variants, null, null, null, UP), utils.getQuads(variants, null, null, null, UP));
    }

    @Test
    void renderLayersAreTheLayerRegisteredForTheState() {
        class_2680 plant = new class_2680();
        class_4696.LAYERS.put(plant, class_11515.CUTOUT);
        // The layer list holds only the registered layer; the empty model does not change it.
        assertEquals(List.of(class_11515.CUTOUT), utils.getRenderLayers(model(), null, null, plant));
    }
}
