// Stand-in for the Bukkit server API (no registry serves it): an event about a player's inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;

public abstract class InventoryEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    protected final HumanEntity who;
    private final Inventory inventory;

    public InventoryEvent(HumanEntity who, Inventory inventory) {
        this.who = who;
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
}
