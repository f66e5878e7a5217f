package me.quanebex.matrix;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Runs every tick and measures the ticks per second over each 20 runs, at most 20.
 */
public class PlayerRefresher extends BukkitRunnable {
    /**
     * Starts at 20, so reads before the first full window report full speed.
     */
    private static double tps = 20;
    private long start = System.nanoTime();
    private int runs;

    @Override
    public void run() {
        if (++runs < 20) {
            return;
        }
        long now = System.nanoTime();
        // Example: 20 runs over 1.5e9 ns give 13.3, and a faster window is capped at 20.
        tps = Math.min(20, runs * 1e9 / (now - start));
        start = now;
        runs = 0;
    }

    public static double getTPS() {
        return tps;
    }
}
