// Stand-in for the Bukkit server API (no registry serves it): a bat.
package org.bukkit.entity;

public class Bat extends Entity {
}
