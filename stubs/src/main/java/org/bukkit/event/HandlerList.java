// Stand-in for the Bukkit server API (no registry serves it): each event class's handler list; the
// stand-in's PluginManager keeps the handlers itself.
package org.bukkit.event;

public class HandlerList {
}
