// Stand-in for the Bukkit server API (no registry serves it): an inventory, compared by identity.
package org.bukkit.inventory;

public class Inventory {
}
