// Example for the stand-in server (stubs/): loads the built plugin jar by its plugin.yml, as a server
// loads its plugins folder, with the WorldGuard and VeinMiner stand-ins present, plays one short
// scenario of host actions and prints the results that the plugin computed.
package example;

import java.io.File;
import java.nio.file.Files;

import me.quanebex.matrix.InventoryMenu;
import me.quanebex.matrix.Matrix;
import me.quanebex.matrix.api.HackType;
import me.quanebex.matrix.api.MatrixAPI;
import me.quanebex.matrix.api.events.PlayerViolationEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

import wtf.choco.veinminer.VeinMiner;
import wtf.choco.veinminer.anticheat.AntiCheatHook;

public class Scenario {
    public static void main(String[] args) throws Exception {
        Server server = new Server(Files.createTempDirectory("plugins").toFile());
        server.addPlugin("WorldGuard");
        server.addPlugin("VeinMiner");
        JavaPlugin plugin = server.loadPlugin(new File(args.length > 0 ? args[0] : "target/Matrix.jar"));
        Matrix matrix = (Matrix) plugin;
        YamlConfiguration config = new YamlConfiguration();
        config.load(Files.newBufferedReader(new File(plugin.getDataFolder(), "config.yml").toPath()));
        int cooldown = config.getInt("login-cooldown-seconds");
        System.out.println("enabled " + plugin.getName() + "; config.yml in its data folder: cooldown " + cooldown
                + " s, message \"" + config.getString("login-cooldown-message") + "\"");

        World world = server.getWorlds().get(0);
        Player alex = new Player("Alex", 35);
        Player steve = new Player("Steve", 120);
        server.login(alex);
        server.login(steve);
        server.move(alex, new Location(world, 0.8, 65, 0.7));
        System.out.println("Alex and Steve joined; Alex moved to x 0.8, z 0.7, last move "
                + matrix.getPlayerMoveTracker().getLastMove(alex));

        server.kick(steve);
        PlayerLoginEvent login = server.login(steve);
        System.out.println("Steve kicked, logs in again at once: " + login.getResult() + " \"" + login.getKickMessage() + "\"");
        // Waits the cooldown at 20 ticks a second plus two more ticks, so this login comes after
        // the cooldown ends.
        server.tick(cooldown * 20 + 2);
        System.out.println("after the cooldown: " + server.login(steve).getResult());

        world.getBlockAt(0, 63, 0).setType(Material.STONE);
        boolean placed = !server.place(alex, world.getBlockAt(0, 64, 0), Material.STONE, false).isCancelled();
        PlayerViolationEvent alexFly = new PlayerViolationEvent(alex, HackType.FLY);
        PlayerViolationEvent steveFly = new PlayerViolationEvent(steve, HackType.FLY);
        Bukkit.getPluginManager().callEvent(alexFly);
        Bukkit.getPluginManager().callEvent(steveFly);
        System.out.println("placement under Alex placed: " + placed + "; FLY cancelled for Alex: "
                + alexFly.isCancelled() + ", for Steve: " + steveFly.isCancelled());

        Inventory inventory = new Inventory();
        InventoryMenu menu = new InventoryMenu(alex, inventory);
        matrix.getSessionManager().addSession(menu);
        boolean clickCancelled = server.click(alex, inventory, 13).isCancelled();
        server.close(alex, inventory);
        System.out.println("menu for Alex: click cancelled " + clickCancelled + ", slot " + menu.getClickedSlot()
                + "; session after close: " + matrix.getSessionManager().findByPlayer(alex));

        Block block = world.getBlockAt(0, 64, 0);
        matrix.getBlockExpiryTask().recordBlock(block);
        boolean tracked = matrix.getBlockExpiryTask().isTracked(block);
        // 30 ticks at 50 ms each is the 1.5 s printed below.
        server.tick(30);
        System.out.println("block recorded, tracked: " + tracked + "; 1.5 s later: " + matrix.getBlockExpiryTask().isTracked(block));

        server.tick(20);
        System.out.println("TPS: " + MatrixAPI.getTPS() + "; Alex's latency: " + MatrixAPI.getLatency(alex) + " ms");

        AntiCheatHook hook = VeinMiner.getPlugin().getAntiCheatHooks().get(0);
        hook.exempt(alex);
        boolean exempted = MatrixAPI.isBypass(alex);
        hook.unexempt(alex);
        System.out.println("VeinMiner hook " + hook.getPluginName() + ": bypass while exempt " + exempted
                + ", after unexempt " + MatrixAPI.isBypass(alex));
    }
}
