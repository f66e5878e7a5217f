// Stand-in for the Bukkit server API (no registry serves it): a connected player, whose UUID comes
// from the name, with the ping the connection reports. Operators hold every permission.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Player extends HumanEntity {
    private final String name;
    private final int ping;
    private boolean op;

    public Player(String name, int ping) {
        super(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)));
        this.name = name;
        this.ping = ping;
    }

    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * Ignores name; Bukkit also grants non-operators default permissions.
     */
    public boolean hasPermission(String name) {
        return op;
    }

    /** Sends the open inventory to the client again; the stand-in has no client. */
    public void updateInventory() {
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        public int getPing() {
            return ping;
        }
    }
}
