// Stand-in for the Bukkit server API (no registry serves it): a position in a world.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.NumberConversions;

public class Location implements Cloneable {
    private final World world;
    private double x;
    private double y;
    private double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public int getBlockY() {
        return NumberConversions.floor(y);
    }

    public Block getBlock() {
        return world.getBlockAt(NumberConversions.floor(x), getBlockY(), NumberConversions.floor(z));
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }
}
