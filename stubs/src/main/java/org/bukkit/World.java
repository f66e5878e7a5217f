// Stand-in for the Bukkit server API (no registry serves it): a world that keeps its blocks, AIR
// where none was set.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public Block getBlockAt(int x, int y, int z) {
        // Keeps one Block object per position; Bukkit's may differ per call.
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
    }

    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        try {
            T entity = clazz.newInstance();
            entity.teleport(location);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot spawn " + clazz, e);
        }
    }
}
