// Stand-in for the loader API's quad view: a block vertex is 32 bytes with padding, 8 ints.
package net.fabricmc.fabric.api.renderer.v1.mesh;

public interface QuadView {
    int VANILLA_VERTEX_STRIDE = 8;
}
