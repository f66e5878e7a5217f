// Stand-in for the Bukkit server API (no registry serves it): two enchantments with their levels and
// the items they fit, by the end of the material name.
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

public class Enchantment {
    public static final Enchantment DAMAGE_ALL = new Enchantment(5, "_SWORD", "_AXE");
    public static final Enchantment DURABILITY = new Enchantment(3, "_SWORD", "_AXE", "_PICKAXE", "FISHING_ROD",
            "_BOOTS", "_LEGGINGS", "_CHESTPLATE", "_HELMET");

    private final int maxLevel;
    private final String[] itemSuffixes;

    private Enchantment(int maxLevel, String... itemSuffixes) {
        this.maxLevel = maxLevel;
        this.itemSuffixes = itemSuffixes;
    }

    public int getStartLevel() {
        return 1;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public boolean canEnchantItem(ItemStack item) {
        for (String suffix : itemSuffixes) {
            if (item.getType().name().endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
