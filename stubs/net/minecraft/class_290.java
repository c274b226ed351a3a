// Stand-in for the game's vertex formats: field_1590 is the block format.
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.blaze3d.vertex.VertexFormatElement;
import com.mojang.blaze3d.vertex.VertexFormatElement.Type;
import com.mojang.blaze3d.vertex.VertexFormatElement.Usage;

public class class_290 {
    /**
     * The game's block format ends with a padding byte; these elements total 31 bytes, not 32.
     */
    public static final VertexFormat field_1590 = new VertexFormat(
            new VertexFormatElement(Usage.POSITION, Type.FLOAT, 3), new VertexFormatElement(Usage.COLOR, Type.UBYTE, 4),
            new VertexFormatElement(Usage.UV, Type.FLOAT, 2), new VertexFormatElement(Usage.UV, Type.SHORT, 2),
            new VertexFormatElement(Usage.NORMAL, Type.BYTE, 3));
}
