package me.quanebex.matrix;

import org.bukkit.entity.Player;

public class PingUtil {
    // the latency in milliseconds as the server reports it
    public static int getPing(Player player) {
        // Read from the server on each call; nothing is kept here.
        return player.spigot().getPing();
    }
}
