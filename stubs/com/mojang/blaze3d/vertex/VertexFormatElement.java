// Stand-in for the game's vertex format element.
package com.mojang.blaze3d.vertex;

public record VertexFormatElement(Usage usage, Type type, int count) {
    public int byteSize() {
        return type.size * count;
    }

    public enum Usage {
        POSITION, COLOR, UV, NORMAL
    }

    public enum Type {
        FLOAT(4), UBYTE(1), SHORT(2), BYTE(1);

        final int size;

        Type(int size) {
            this.size = size;
        }
    }
}
