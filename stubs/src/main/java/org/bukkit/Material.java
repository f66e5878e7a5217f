// Stand-in for the Bukkit server API (no registry serves it): the materials the plugin names, and a
// few ground and liquid ones.
package org.bukkit;

public enum Material {
    AIR, STONE(true), DIRT(true), GRASS(true), WATER, LAVA, TORCH,
    IRON_SWORD, IRON_PICKAXE, IRON_AXE, DIAMOND_SWORD, DIAMOND_AXE, FISHING_ROD,
    IRON_BOOTS, LEATHER_BOOTS, DIAMOND_BOOTS, IRON_LEGGINGS, DIAMOND_LEGGINGS, LEATHER_LEGGINGS,
    IRON_CHESTPLATE, DIAMOND_CHESTPLATE, LEATHER_CHESTPLATE, DIAMOND_HELMET, IRON_HELMET, LEATHER_HELMET;

    private final boolean solid;

    Material() {
        this(false);
    }

    Material(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }
}
