// Stand-in for the Bukkit server API (no registry serves it): a player places a block; a placement
// the player may not build starts cancelled.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BlockPlaceEvent extends Event implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private final Block placedBlock;
    private final Player player;
    private boolean cancel;

    public BlockPlaceEvent(Block placedBlock, Player thePlayer, boolean canBuild) {
        this.placedBlock = placedBlock;
        player = thePlayer;
        cancel = !canBuild;
    }

    public Block getBlockPlaced() {
        return placedBlock;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }
}
