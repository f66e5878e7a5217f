package me.quanebex.matrix;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Caches each player's answers to permission checks until reload drops them.
 */
public class PermissionCache {
    private Map<UUID, Map<String, Boolean>> permissions = new HashMap<>();

    /**
     * The first answer for each player and permission is kept, so a later change on the server is
     * not seen until reload.
     */
    public boolean hasPermission(Player player, String permission) {
        return permissions.computeIfAbsent(player.getUniqueId(), uuid -> new HashMap<>())
                .computeIfAbsent(permission, player::hasPermission);
    }

    /**
     * The next check of this player asks the server again.
     */
    public void reload(Player player) {
        permissions.remove(player.getUniqueId());
    }
}
