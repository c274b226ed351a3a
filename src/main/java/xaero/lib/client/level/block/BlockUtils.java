/*
 * An empty class, used only as FabricBlockModelUtils' constructor argument.
 */
package xaero.lib.client.level.block;

public class BlockUtils {
}
