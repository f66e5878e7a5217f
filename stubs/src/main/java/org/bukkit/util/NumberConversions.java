// Stand-in for the Bukkit server API (no registry serves it): number helpers.
package org.bukkit.util;

public final class NumberConversions {
    private NumberConversions() {
    }

    public static int floor(double num) {
        return (int) Math.floor(num);
    }
}
