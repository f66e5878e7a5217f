/*
 * Mutable holder for one mining run's settings and progress; all fields are public and accessed
 * directly, with no validation in the class.
 */
package me.quanebex.matrix;

import org.bukkit.Location;

public class MiningSession {
    public Location origin;
    public int radius;
    public int toolSlot;
    public long cooldownMillis;
    public int maxBlocks;
    public int blockCount;
    public boolean active;
    public boolean paused;
    public boolean instantBreak;
    public long startTime;
    public long endTime;
    public long lastUpdate;
    public double speed;
    public double tolerance;
    public int retries;
    public long lastTick;
    public long nextDelay;
    public boolean queued = false;

    /**
     * Every boolean starts false, so a new session is inactive, unpaused, not queued and not
     * instant-break.
     */
    public MiningSession() {
        instantBreak = false;
        paused = false;
    }
}
