package me.quanebex.matrix;

/**
 * Settings read from config.yml when the plugin enables.
 */
public class FeatureFlags {
    // seconds after a kick during which logins are refused
    public static int loginCooldownSeconds;
}
