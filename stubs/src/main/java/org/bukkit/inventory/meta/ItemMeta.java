// Stand-in for the Bukkit server API (no registry serves it): an item's display name, lore and
// unbreakable flag.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private boolean unbreakable;

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public Spigot spigot() {
        return new Spigot();
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public class Spigot {
        public boolean isUnbreakable() {
            return unbreakable;
        }

        public void setUnbreakable(boolean unbreakable) {
            ItemMeta.this.unbreakable = unbreakable;
        }
    }
}
