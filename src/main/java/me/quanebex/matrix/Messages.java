package me.quanebex.matrix;

/**
 * Messages read from config.yml when the plugin enables.
 */
public class Messages {
    // shown to a player whose login is refused during the cooldown
    public static String loginCooldownMessage;
}
