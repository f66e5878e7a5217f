// Stand-in for the Bukkit server API (no registry serves it): a task that the Server runs on its ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        Bukkit.getServer().schedule(this, delay, period);
    }

    /**
     * Same as runTaskTimer here, unlike Bukkit.
     */
    public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
        Bukkit.getServer().schedule(this, delay, period);
    }
}
