// Stand-in for the Bukkit server API (no registry serves it): a plugin.
package org.bukkit.plugin;

public interface Plugin {
    String getName();
}
