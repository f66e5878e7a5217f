// Stand-in for the Bukkit server API (no registry serves it): a player is kicked.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Not cancellable, unlike Bukkit's.
 */
public class PlayerKickEvent extends PlayerEvent {
    public PlayerKickEvent(Player who) {
        super(who);
    }
}
