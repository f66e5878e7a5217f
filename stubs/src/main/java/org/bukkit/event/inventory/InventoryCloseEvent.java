// Stand-in for the Bukkit server API (no registry serves it): a player closes an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends InventoryEvent {
    public InventoryCloseEvent(HumanEntity player, Inventory inventory) {
        super(player, inventory);
    }

    public HumanEntity getPlayer() {
        return who;
    }
}
