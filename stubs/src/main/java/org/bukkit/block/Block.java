// Stand-in for the Bukkit server API (no registry serves it): a block of a world.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

/**
 * Compared by identity; Bukkit's blocks compare equal by position.
 */
public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public Block getRelative(BlockFace face) {
        return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
    }

    public boolean isLiquid() {
        return type == Material.WATER || type == Material.LAVA;
    }
}
