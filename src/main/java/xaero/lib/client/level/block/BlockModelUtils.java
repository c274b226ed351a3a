/*
 * Picks the largest quad a block model shows toward a given direction. Subclasses supply how quads
 * and render layers are fetched and how vertex data is laid out. getBiggestQuad pulls face quads
 * and unassigned quads through getQuads and ranks them with getQuadSize, which reads vertex
 * positions using the subclass's stride and position offset.
 */
package xaero.lib.client.level.block;

import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_10889;
import net.minecraft.class_11515;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;

public abstract class BlockModelUtils {

    /**
     * Per-thread random source seeded with 0, so model variant picks can be repeated and threads
     * never share one instance.
     */
    protected ThreadLocal<class_5819> threadRandomSource;
    /**
     * Per-thread scratch list for model parts, reused across calls to avoid allocation; each user
     * must clear it before filling it.
     */
    protected ThreadLocal<List<class_10889>> threadReusableBlockModelPartList;

    protected final BlockUtils blockUtils;

    protected BlockModelUtils(BlockUtils blockUtils) {
        this.blockUtils = blockUtils;
        this.threadRandomSource = ThreadLocal.withInitial(() -> class_5819.method_43049(0L));
        this.threadReusableBlockModelPartList = ThreadLocal.withInitial(ArrayList::new);
    }

    /**
     * Number of ints per vertex in a quad's vertex data; getQuadSize uses it as the step between
     * the four vertices.
     */
    protected abstract int getBlockVertexSize();

    /**
     * Int index of X within a vertex, with Z read two ints later; -1 means no position element is
     * known and switches getQuadSize to the sprite fallback.
     */
    protected abstract int getBlockVertexPositionOffset();

    public abstract List<class_777> getQuads(class_1087 model, class_1920 level, class_2338 pos, class_2680 state, class_2350 direction);

    public abstract Iterable<class_11515> getRenderLayers(class_1087 model, class_1920 level, class_2338 pos, class_2680 state);

    public abstract List<class_777> getQuads(class_1087 model, class_1920 level, class_2338 pos, class_2680 state, class_2350 direction, class_11515 layer);

    /**
     * Estimates the size of a quad from its horizontal (X/Z) extent, or from its sprite's UV extent
     * when the vertex position offset is unknown.
     */
    public float getQuadSize(class_777 quad) {
        int[] vertexData = quad.comp_3721();
        int vertexSize = this.getBlockVertexSize();
        int positionOffset = getBlockVertexPositionOffset();
        if (positionOffset == -1) {
            // no known position element, so use the sprite's UV area instead
            class_1058 sprite = quad.comp_3724();
            float minU = Math.min(sprite.method_4594(), sprite.method_4577());
            float maxU = Math.max(sprite.method_4594(), sprite.method_4577());
            float minV = Math.min(sprite.method_4593(), sprite.method_4575());
            float maxV = Math.max(sprite.method_4593(), sprite.method_4575());
            return (maxU - minU) * (maxV - minV);
        }

        // Vertex n starts n strides in, so with a stride of 8 and offset 0, vertex 2's Z is read
        // from index 18.
        float pos0X = Float.intBitsToFloat(vertexData[positionOffset]);
        float pos0Z = Float.intBitsToFloat(vertexData[2 + positionOffset]);
        float pos1X = Float.intBitsToFloat(vertexData[vertexSize + positionOffset]);
        float pos1Z = Float.intBitsToFloat(vertexData[vertexSize + 2 + positionOffset]);
        float pos2X = Float.intBitsToFloat(vertexData[2 * vertexSize + positionOffset]);
        float pos2Z = Float.intBitsToFloat(vertexData[2 * vertexSize + 2 + positionOffset]);
        float pos3X = Float.intBitsToFloat(vertexData[3 * vertexSize + positionOffset]);
        float pos3Z = Float.intBitsToFloat(vertexData[3 * vertexSize + 2 + positionOffset]);
        float minX = Math.min(Math.min(Math.min(pos0X, pos1X), pos2X), pos3X);
        float maxX = Math.max(Math.max(Math.max(pos0X, pos1X), pos2X), pos3X);
        float minZ = Math.min(Math.min(Math.min(pos0Z, pos1Z), pos2Z), pos3Z);
        float maxZ = Math.max(Math.max(Math.max(pos0Z, pos1Z), pos2Z), pos3Z);
        // Area of the X/Z bounding box: corners spanning X 0..1 and Z 0..0.5 give 0.5, and a quad
        // with no spread in X or Z gives 0.
        return (maxX - minX) * (maxZ - minZ);
    }

    public class_777 getBiggestQuad(class_1087 model, class_1920 level, class_2338 pos, class_2680 state, class_2350 direction) {
        // both the face quads and the non-face quads are considered
        List<class_777> touchingQuads = this.getQuads(model, level, pos, state, direction);
        if (touchingQuads == null)
            touchingQuads = Collections.emptyList();
        List<class_777> innerQuads = this.getQuads(model, level, pos, state, null);
        if (innerQuads == null)
            innerQuads = Collections.emptyList();
        // Face quads come first, so on equal sizes a face quad is kept over an unassigned one.
        Iterator<class_777> quadIterator = Iterators.concat(touchingQuads.iterator(), innerQuads.iterator());
        if (!quadIterator.hasNext())
            return null;
        float biggestQuadSize = 0;
        class_777 biggestQuad = null;
        while (quadIterator.hasNext()) {
            class_777 quad = quadIterator.next();
            // Each quad's own facing must match, so unassigned quads count only if they face the
            // given direction.
            if (quad.comp_3723() != direction)
                continue;
            float quadSize = this.getQuadSize(quad);
            // Only a strictly larger size wins, so ties keep the earlier quad, and quads of size 0
            // or less are never picked; the result is null if no matching quad has a positive
            // size.
            if (quadSize <= biggestQuadSize)
                continue;
            biggestQuadSize = quadSize;
            biggestQuad = quad;
        }
        return biggestQuad;
    }
}
