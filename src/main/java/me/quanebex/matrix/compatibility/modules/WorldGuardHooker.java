/*
 * Cancels fly violations that come soon after another handler cancelled a block placement under
 * the player. onPlace stores the time of each such placement per player UUID, and onVL cancels a
 * FLY PlayerViolationEvent that arrives within 900 ms of it. onQuit removes the player's entry. A
 * true active flag stops onPlace and onQuit, but onVL still reads the stored entries.
 */
package me.quanebex.matrix.compatibility.modules;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.quanebex.matrix.api.HackType;
import me.quanebex.matrix.api.events.PlayerViolationEvent;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class WorldGuardHooker implements Listener {
    private Map<UUID, Long> placeTimes = new HashMap<>();
    // when set, the handlers below skip their work
    public static boolean active = false;

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        if (active) {
            return;
        }
        placeTimes.remove(event.getPlayer().getUniqueId());
    }

    /**
     * Runs at MONITOR, so isCancelled already holds the other handlers' verdict.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlace(BlockPlaceEvent event) {
        if (active) {
            return;
        }
        Player player = event.getPlayer();
        // Counts a placement only if it was cancelled, sits one block row under the feet (a player
        // at y 64.0 gives row 63), lies within 1.35 blocks horizontally and rests on a non-air
        // block.
        if (event.isCancelled()
                && event.getBlockPlaced().getY() <= player.getLocation().getY()
                && Math.abs(event.getBlockPlaced().getX() - player.getLocation().getX()) <= 1.35
                && Math.abs(event.getBlockPlaced().getZ() - player.getLocation().getZ()) <= 1.35
                && event.getBlockPlaced().getRelative(BlockFace.DOWN).getType() != Material.AIR
                && event.getBlockPlaced().getY() == player.getLocation().getBlockY() - 1
        ) {
            placeTimes.put(player.getUniqueId(), System.currentTimeMillis());
        }
    }

    @EventHandler
    public void onVL(PlayerViolationEvent event) {
        if (event.getHackType() == HackType.FLY && placeTimes.containsKey(event.getPlayer().getUniqueId())) {
            long timeDifference = System.currentTimeMillis() - placeTimes.get(event.getPlayer().getUniqueId());
            if (timeDifference < 900) {
                event.setCancelled(true);
            }
        }
    }
}
