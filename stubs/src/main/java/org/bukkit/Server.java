// Stand-in for the Minecraft server (the host, which no registry serves): loads plugins by their
// plugin.yml, keeps the worlds and players, performs host actions as events, and runs the scheduled
// tasks at 20 ticks a second of real time (asynchronous tasks run in the tick as well).
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File pluginsFolder;
    private final List<World> worlds = Collections.singletonList(new World());
    private final Map<UUID, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final List<long[]> taskTimes = new ArrayList<>();
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private final Thread mainThread = Thread.currentThread();
    private long currentTick;
    private long lastTickNanos = System.nanoTime();

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(this);
    }

    public List<World> getWorlds() {
        return worlds;
    }

    public Collection<Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(players.values());
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public boolean isPrimaryThread() {
        return Thread.currentThread() == mainThread;
    }

    /** Loads and enables the plugin whose plugin.yml the jar holds. */
    public JavaPlugin loadPlugin(File jar) throws IOException {
        return loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader()));
    }

    /** Loads and enables the plugin whose plugin.yml the class loader finds. */
    public JavaPlugin loadPlugin(ClassLoader loader) throws IOException {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IOException("no plugin.yml");
            }
            description = new Yaml().load(in);
        }
        String name = String.valueOf(description.get("name"));
        JavaPlugin plugin;
        try {
            plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IOException("cannot create " + description.get("main"), e);
        }
        plugin.init(name, new File(pluginsFolder, name));
        addPlugin(name);
        plugin.onEnable();
        return plugin;
    }

    /** Marks another plugin, such as WorldGuard or VeinMiner, as present and enabled. */
    public void addPlugin(String name) {
        pluginManager.enablePlugin(name);
    }

    /** A player logs in; when the login is allowed, the player joins, at the spawn if it has no location yet. */
    public PlayerLoginEvent login(Player player) {
        if (player.getLocation() == null) {
            player.teleport(new Location(worlds.get(0), 0.5, 65, 0.5));
        }
        PlayerLoginEvent login = fire(new PlayerLoginEvent(player));
        if (login.getResult() == PlayerLoginEvent.Result.ALLOWED) {
            players.put(player.getUniqueId(), player);
            fire(new PlayerJoinEvent(player));
        }
        return login;
    }

    public void quit(Player player) {
        // The player leaves the online list before the quit event fires; on a Bukkit server the
        // player is still listed during it.
        players.remove(player.getUniqueId());
        fire(new PlayerQuitEvent(player));
    }

    public void kick(Player player) {
        fire(new PlayerKickEvent(player));
        quit(player);
    }

    public void move(Player player, Location to) {
        fire(new PlayerMoveEvent(player, player.getLocation(), to));
        player.teleport(to);
    }

    /** A player places a block; a refused placement reaches the listeners already cancelled. */
    public BlockPlaceEvent place(Player player, Block block, Material type, boolean allowed) {
        BlockPlaceEvent event = fire(new BlockPlaceEvent(block, player, allowed));
        if (!event.isCancelled()) {
            block.setType(type);
        }
        return event;
    }

    public InventoryClickEvent click(Player player, Inventory inventory, int rawSlot) {
        return fire(new InventoryClickEvent(player, inventory, rawSlot));
    }

    public void close(Player player, Inventory inventory) {
        fire(new InventoryCloseEvent(player, inventory));
    }

    private <T extends Event> T fire(T event) {
        pluginManager.callEvent(event);
        return event;
    }

    public void schedule(BukkitRunnable task, long delay, long period) {
        tasks.add(task);
        // Every task here repeats, at least once a tick, and none is cancelled; Bukkit's delayed
        // tasks run once.
        taskTimes.add(new long[] {currentTick + delay, Math.max(1, period)});
    }

    /** Advances the given number of ticks, each 50 ms after the last, running the tasks due. */
    public void tick(int ticks) throws InterruptedException {
        for (int i = 0; i < ticks; i++) {
            long wait = lastTickNanos + 50_000_000L - System.nanoTime();
            if (wait > 0) {
                Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
            }
            lastTickNanos = System.nanoTime();
            currentTick++;
            for (int t = 0; t < tasks.size(); t++) {
                long[] times = taskTimes.get(t);
                if (currentTick >= times[0]) {
                    times[0] += times[1];
                    tasks.get(t).run();
                }
            }
        }
    }
}
