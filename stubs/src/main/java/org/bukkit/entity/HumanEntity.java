// Stand-in for the Bukkit server API (no registry serves it): a human entity.
package org.bukkit.entity;

import java.util.UUID;

public class HumanEntity extends Entity {
    protected HumanEntity(UUID uniqueId) {
        super(uniqueId);
    }
}
