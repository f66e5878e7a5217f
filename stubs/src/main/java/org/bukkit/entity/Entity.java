// Stand-in for the Bukkit server API (no registry serves it): an entity with an id and a location.
package org.bukkit.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Location;

public class Entity {
    private static final AtomicInteger nextEntityId = new AtomicInteger();
    private final int entityId = nextEntityId.incrementAndGet();
    private final UUID uniqueId;
    private Location location;
    private boolean dead;

    public Entity() {
        this(UUID.randomUUID());
    }

    protected Entity(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public int getEntityId() {
        return entityId;
    }

    public Location getLocation() {
        return location == null ? null : location.clone();
    }

    /**
     * Always succeeds here; Bukkit's may return false.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    public boolean isDead() {
        return dead;
    }

    public void remove() {
        dead = true;
    }
}
