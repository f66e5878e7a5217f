package me.quanebex.matrix;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * A menu session: the inventory opened for one player, and the raw slot that player last clicked.
 */
@Getter
@RequiredArgsConstructor
public class InventoryMenu {
    private final Player player;
    private final Inventory inventory;
    /**
     * Only clickedSlot has a setter; player and inventory are fixed by the constructor Lombok
     * generates.
     */
    @Setter
    private int clickedSlot;

    // SessionManager calls this every 10 ticks to refresh the player's view.
    public void tick() {
        player.updateInventory();
    }
}
