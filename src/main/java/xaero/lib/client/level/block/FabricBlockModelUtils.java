/*
 * Supplies the Fabric-side data that BlockModelUtils needs. The vertex stride comes from Fabric's
 * vanilla stride constant, and the position offset is found once by scanning a vertex format.
 * Quads are gathered from the parts a model emits for a thread-local random source reset to seed
 * 0, and the level, position, state and layer arguments are not used when fetching them.
 */
package xaero.lib.client.level.block;

import com.mojang.blaze3d.vertex.VertexFormatElement;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadView;
import net.minecraft.class_1087;
import net.minecraft.class_10889;
import net.minecraft.class_11515;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_290;
import net.minecraft.class_4696;
import net.minecraft.class_5819;
import net.minecraft.class_777;

public class FabricBlockModelUtils extends BlockModelUtils {

    /**
     * Int offset of the position element within a vertex, or -1 if the scan finds none.
     */
    private int blockVertexPositionOffset;

    protected FabricBlockModelUtils(BlockUtils blockUtils) {
        super(blockUtils);
        this.blockVertexPositionOffset = -1;
        int offset = 0;
        // Sums the int sizes of the elements before the first three-float POSITION element; if
        // that element comes first the offset is 0, and if none matches the field stays -1.
        for (int index = 0; index < class_290.field_1590.getElements().size(); index++) {
            VertexFormatElement element = class_290.field_1590.getElements().get(index);
            if (element.usage() != VertexFormatElement.Usage.POSITION || element.type() != VertexFormatElement.Type.FLOAT || element.count() != 3) {
                // Dividing by 4 converts bytes to ints, since vertex data is an int array; a
                // 12-byte element adds 3.
                offset += element.byteSize() / 4;
                continue;
            }
            this.blockVertexPositionOffset = offset;
            break;
        }
    }

    protected int getBlockVertexSize() {
        return QuadView.VANILLA_VERTEX_STRIDE;
    }

    protected int getBlockVertexPositionOffset() {
        return blockVertexPositionOffset;
    }

    @Override
    public List<class_777> getQuads(class_1087 model, class_1920 level, class_2338 pos, class_2680 state, class_2350 direction) {
        List<class_777> result = new ArrayList<>();
        class_5819 usedRandom = threadRandomSource.get();
        // Reseeded on every call, so repeated calls and both lookups of getBiggestQuad pick the
        // same variant.
        usedRandom.method_43052(0L);
        List<class_10889> reusableBlockModelPartList = threadReusableBlockModelPartList.get();
        // Clearing drops the parts left by this thread's previous call, which would otherwise be
        // added again.
        reusableBlockModelPartList.clear();
        model.method_68513(usedRandom, reusableBlockModelPartList);
        for (class_10889 blockModelPart : reusableBlockModelPartList) {
            result.addAll(blockModelPart.method_68509(direction));
        }
        return result;
    }

    @Override
    public List<class_777> getQuads(class_1087 model, class_1920 level, class_2338 pos, class_2680 state,
            class_2350 direction, class_11515 layer) {
        return this.getQuads(model, level, pos, state, direction);
    }

    @Override
    public Iterable<class_11515> getRenderLayers(class_1087 model, class_1920 level, class_2338 pos, class_2680 state) {
        // Always exactly one layer, chosen from the block state alone by class_4696.method_23679.
        return List.of(class_4696.method_23679(state));
    }
}
