package me.quanebex.matrix;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Keeps a PlayerData for each online player, made on join and dropped on quit.
 */
public class SessionListener implements Listener {
    private Map<UUID, PlayerData> playerData = new HashMap<>();

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // A rejoin replaces any earlier data, so bypass, verbose and violations start over.
        playerData.put(event.getPlayer().getUniqueId(), new PlayerData());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // After quit, getPlayerData returns null for this player until the next join.
        playerData.remove(event.getPlayer().getUniqueId());
    }

    /**
     * Returns null for a player who has no data.
     */
    public PlayerData getPlayerData(UUID uuid) {
        return playerData.get(uuid);
    }
}
