// Stand-in for the Bukkit server API (no registry serves it): a player clicks a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends InventoryEvent implements Cancellable {
    private final int rawSlot;
    private boolean cancelled;

    public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, int rawSlot) {
        super(whoClicked, inventory);
        this.rawSlot = rawSlot;
    }

    public HumanEntity getWhoClicked() {
        return who;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
