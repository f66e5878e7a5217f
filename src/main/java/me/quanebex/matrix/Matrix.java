package me.quanebex.matrix;

import lombok.Getter;
import me.quanebex.matrix.compatibility.modules.VMReg;
import me.quanebex.matrix.compatibility.modules.WorldGuardHooker;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's start: loads config.yml and creates every part.
 */
@Getter
public class Matrix extends JavaPlugin {
    @Getter
    private static Matrix instance;
    private SessionListener sessionListener;
    private PermissionCache permissionCache;
    private BlockExpiryTask blockExpiryTask;
    private SessionManager sessionManager;
    private PlayerMoveTracker playerMoveTracker;

    @Override
    public void onEnable() {
        // Set before anything else, so getInstance already returns this plugin while the parts
        // below are built.
        instance = this;
        ConfigFile config = new ConfigFile("config.yml");
        // Read once at enable; a missing key gives 0 from getInt and null from getString.
        FeatureFlags.loginCooldownSeconds = config.getConfig().getInt("login-cooldown-seconds");
        Messages.loginCooldownMessage = config.getConfig().getString("login-cooldown-message");

        PluginManager pluginManager = Bukkit.getPluginManager();
        sessionListener = new SessionListener();
        pluginManager.registerEvents(sessionListener, this);
        permissionCache = new PermissionCache();
        // Starts at once and runs every tick, since its ticks-per-second reading counts one run
        // per tick.
        new PlayerRefresher().runTaskTimer(this, 0L, 1L);
        blockExpiryTask = new BlockExpiryTask();
        sessionManager = new SessionManager();
        playerMoveTracker = new PlayerMoveTracker();
        LoginCooldownKicker loginCooldownKicker = new LoginCooldownKicker();
        pluginManager.registerEvents(loginCooldownKicker, this);
        // First run after 20 ticks, then every 20 ticks, about once a second at full speed.
        loginCooldownKicker.runTaskTimer(this, 20L, 20L);
        // Hooks are added only if the other plugin is already enabled at this point.
        if (pluginManager.isPluginEnabled("WorldGuard")) {
            pluginManager.registerEvents(new WorldGuardHooker(), this);
        }
        if (pluginManager.isPluginEnabled("VeinMiner")) {
            VMReg.load();
        }
    }
}
