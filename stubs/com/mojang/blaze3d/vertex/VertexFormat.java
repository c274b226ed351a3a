// Stand-in for the game's vertex format.
package com.mojang.blaze3d.vertex;

import java.util.List;

public class VertexFormat {
    private final List<VertexFormatElement> elements;

    public VertexFormat(VertexFormatElement... elements) {
        this.elements = List.of(elements);
    }

    public List<VertexFormatElement> getElements() {
        return elements;
    }
}
