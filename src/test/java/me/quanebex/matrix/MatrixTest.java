package me.quanebex.matrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import me.quanebex.matrix.api.HackType;
import me.quanebex.matrix.api.MatrixAPI;
import me.quanebex.matrix.api.events.PlayerViolationCommandEvent;
import me.quanebex.matrix.api.events.PlayerViolationEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.util.Vector;
import org.junit.Test;

import wtf.choco.veinminer.VeinMiner;
import wtf.choco.veinminer.anticheat.AntiCheatHook;

public class MatrixTest extends ServerTest {
    private static final String COOLDOWN = "login-cooldown-seconds";

    @Test
    public void startCopiesConfigWhichReloadsAndSaves() throws Exception {
        File file = new File(matrix.getDataFolder(), "config.yml");
        // 5 is the login-cooldown-seconds value in the config.yml that enable copies out.
        assertEquals(5, FeatureFlags.loginCooldownSeconds);
        assertEquals(YamlLoader.load(file).getString("login-cooldown-message"), Messages.loginCooldownMessage);

        ConfigFile config = new ConfigFile("config.yml");
        config.getConfig().set(COOLDOWN, 7);
        // save writes 7 to disk, and the unsaved 9 is lost when reload reads the file again.
        config.save();
        config.getConfig().set(COOLDOWN, 9);
        config.reload();
        assertEquals(7, config.getConfig().getInt(COOLDOWN));
        assertTrue(file.delete());
        // With the file deleted, reload gives the default again, 5.
        config.reload();
        assertEquals(5, config.getConfig().getInt(COOLDOWN));
    }

    @Test
    public void loginRefusedWithinCooldownAfterKick() throws Exception {
        // A 1-second cooldown, written before enable(true) starts a new server that reads
        // config.yml.
        Files.write(new File(matrix.getDataFolder(), "config.yml").toPath(),
                (COOLDOWN + ": 1\nlogin-cooldown-message: wait\n").getBytes());
        enable(true);
        server.kick(steve);
        PlayerLoginEvent refused = server.login(steve);
        assertEquals(PlayerLoginEvent.Result.KICK_OTHER, refused.getResult());
        assertEquals("wait", refused.getKickMessage());
        // Only the kicked player is refused, and a player never kicked logs in.
        assertEquals(PlayerLoginEvent.Result.ALLOWED, server.login(new Player("Notch", 1)).getResult());
        // 24 ticks, past the 20 ticks of a 1-second cooldown.
        server.tick(24);
        assertEquals(PlayerLoginEvent.Result.ALLOWED, server.login(steve).getResult());

        // the task, every 20 ticks, purges the entries older than the cooldown
        server.kick(steve);
        server.tick(45);
        // Raising the cooldown after the purge shows the entry is gone, not merely expired.
        FeatureFlags.loginCooldownSeconds = 60;
        assertEquals(PlayerLoginEvent.Result.ALLOWED, server.login(steve).getResult());
    }

    @Test
    public void lastMoveKeepsMovesChangingXAndZ() {
        PlayerMoveTracker tracker = matrix.getPlayerMoveTracker();
        // No move recorded yet gives a zero vector.
        assertVector(0, 0, tracker.getLastMove(alex));
        server.move(alex, new Location(world, 0.8, 65, 0.7));
        assertVector(0.3, 0.2, tracker.getLastMove(alex));
        // A step in X alone keeps the last move, because only moves changing both X and Z are
        // stored.
        server.move(alex, new Location(world, 1.8, 65, 0.7));
        assertVector(0.3, 0.2, tracker.getLastMove(alex));
        // Quit drops the entry, so the player reads as zero again.
        server.quit(alex);
        assertVector(0, 0, tracker.getLastMove(alex));
    }

    private static void assertVector(double x, double z, Vector vector) {
        assertEquals(x, vector.getX(), 1e-9);
        assertEquals(0, vector.getY(), 1e-9);
        assertEquals(z, vector.getZ(), 1e-9);
    }

    @Test
    public void blockTaskForgetsBlocksAfterAbout1300Ms() throws Exception {
        BlockExpiryTask task = matrix.getBlockExpiryTask();
        Block block = world.getBlockAt(1, 64, 1);
        task.recordBlock(block);
        assertTrue(task.isTracked(block));
        task.untrackBlock(block);
        assertFalse(task.isTracked(block));

        task.recordBlock(block);
        // Still tracked after 20 ticks but gone after 30, which brackets the 1300 ms expiry.
        server.tick(20);
        assertTrue(task.isTracked(block));
        server.tick(10);
        assertFalse(task.isTracked(block));
    }

    @Test
    public void menuSessionTakesItsPlayersClicksUntilClosed() throws Exception {
        // An array, so the anonymous subclass can count into an effectively final variable.
        int[] updates = {0};
        Player viewer = new Player("Viewer", 5) {
            @Override
            public void updateInventory() {
                updates[0]++;
            }
        };
        server.login(viewer);
        Inventory inventory = new Inventory();
        InventoryMenu menu = new InventoryMenu(viewer, inventory);
        SessionManager sessions = matrix.getSessionManager();
        sessions.addSession(menu);
        server.tick(10);
        int refreshed = updates[0];
        // After the first 10 ticks, each further 10 ticks adds exactly one refresh.
        server.tick(10);
        assertEquals(refreshed + 1, updates[0]);

        // Clicks by other players in the same inventory pass through uncancelled.
        assertFalse(server.click(alex, inventory, 3).isCancelled());
        assertTrue(server.click(viewer, inventory, 13).isCancelled());
        assertEquals(13, menu.getClickedSlot());
        // Closing the inventory ends the session.
        server.close(viewer, inventory);
        assertNull(sessions.findByPlayer(viewer));
        sessions.addSession(menu);
        // A re-added session also ends when its player quits.
        server.quit(viewer);
        assertNull(sessions.findByInventory(inventory));
    }

    @Test
    public void flyCancelledWithin900MsOfRefusedPlacementUnderPlayer() throws Exception {
        world.getBlockAt(0, 63, 0).setType(Material.STONE);
        Block under = world.getBlockAt(0, 64, 0);
        // Only a refused placement in the block under the player cancels FLY, and an allowed one
        // or one higher up does not.
        server.place(alex, under, Material.STONE, true);
        assertFalse(fly(alex));
        server.place(alex, world.getBlockAt(0, 65, 0), Material.STONE, false);
        assertFalse(fly(alex));

        server.place(alex, under, Material.STONE, false);
        assertTrue(fly(alex));
        // Only the player who placed the block is covered.
        assertFalse(fly(steve));
        // After 20 ticks the 900 ms window has passed.
        server.tick(20);
        assertFalse(fly(alex));
    }

    /**
     * Fires on the calling thread and reports whether a listener cancelled it.
     */
    private static boolean fly(Player player) {
        PlayerViolationEvent event = new PlayerViolationEvent(player, HackType.FLY);
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    @Test
    public void withoutWorldGuardAndVeinMinerNoHooks() throws Exception {
        List<AntiCheatHook> hooks = VeinMiner.getPlugin().getAntiCheatHooks();
        int registered = hooks.size();
        // enable(false) builds a new server without WorldGuard or VeinMiner, so the hook count
        // must stay the same.
        enable(false);
        assertEquals(registered, hooks.size());
        world.getBlockAt(0, 63, 0).setType(Material.STONE);
        server.place(alex, world.getBlockAt(0, 64, 0), Material.STONE, false);
        // Without the hooks, the same refused placement leaves FLY uncancelled.
        assertFalse(fly(alex));
    }

    @Test
    public void veinMinerHookExemptsPlayersNotBypassing() throws Exception {
        List<AntiCheatHook> hooks = VeinMiner.getPlugin().getAntiCheatHooks();
        int registered = hooks.size();
        enable(true);
        // enable(true) on a second server adds exactly one hook, at the end of the list.
        assertEquals(registered + 1, hooks.size());
        AntiCheatHook hook = hooks.get(registered);
        assertEquals("Matrix", hook.getPluginName());

        hook.exempt(alex);
        assertTrue(MatrixAPI.isBypass(alex));
        assertTrue(hook.shouldUnexempt(alex));
        hook.unexempt(alex);
        assertFalse(MatrixAPI.isBypass(alex));
        assertFalse(hook.shouldUnexempt(alex));

        // A player already bypassing is not tracked by the hook and keeps the bypass.
        MatrixAPI.setBypass(steve, true);
        hook.exempt(steve);
        assertFalse(hook.shouldUnexempt(steve));
        assertTrue(MatrixAPI.isBypass(steve));
    }

    @Test
    public void apiReadsAndWritesEachPlayersData() throws Exception {
        MatrixAPI.setBypass(alex, true);
        MatrixAPI.setViolations(alex, HackType.FLY, 4);
        MatrixAPI.setVerbose(alex, true);
        assertTrue(MatrixAPI.isBypass(alex));
        assertEquals(4, MatrixAPI.getViolations(alex, HackType.FLY));
        assertTrue(MatrixAPI.hasVerbose(alex));
        assertFalse(MatrixAPI.isBypass(steve));
        // Steve keeps the defaults, so writes for Alex do not touch other players.
        assertEquals(0, MatrixAPI.getViolations(steve, HackType.FLY));
        assertFalse(MatrixAPI.hasVerbose(steve));

        MatrixAPI.setEnable(HackType.FLY, false);
        assertFalse(MatrixAPI.isEnable(HackType.FLY));
        MatrixAPI.setEnable(HackType.FLY, true);
        assertTrue(MatrixAPI.isEnable(HackType.FLY));

        // 35 is the ping Alex is created with in ServerTest.
        assertEquals(35, MatrixAPI.getLatency(alex));
        String hidden = MatrixAPI.decrypt("Matrix");
        // decrypt must change the text and restore it when applied twice.
        assertNotEquals("Matrix", hidden);
        assertEquals("Matrix", MatrixAPI.decrypt(hidden));
    }

    @Test
    public void apiTpsMeasuresTheTicks() throws Exception {
        server.tick(10);
        Thread.sleep(500);
        server.tick(10);
        // 10 ticks, a 500 ms pause, then 10 more: 20 runs over about 1.5 s give about 13.3,
        // allowing a difference of 2.
        assertEquals(20 / 1.5, MatrixAPI.getTPS(), 2);
    }

    @Test
    public void apiPermissionCacheAsksAgainAfterReload() {
        PermissionCache cache = matrix.getPermissionCache();
        assertFalse(cache.hasPermission(alex, "matrix.bypass"));
        alex.setOp(true);
        // Op granted after the first check is not seen, and the cached false stays until reload.
        assertFalse(cache.hasPermission(alex, "matrix.bypass"));
        MatrixAPI.reloadPermissionCache(alex);
        assertTrue(cache.hasPermission(alex, "matrix.bypass"));
    }

    @Test
    public void apiForPlayerWithoutData() {
        MatrixAPI.setBypass(alex, true);
        server.quit(alex);
        // After quit, bypass reads false and writes are dropped.
        assertFalse(MatrixAPI.isBypass(alex));
        MatrixAPI.setBypass(alex, true);
        assertFalse(MatrixAPI.isBypass(alex));
        try {
            // Violations for a player without data throw NullPointerException.
            MatrixAPI.getViolations(alex, HackType.FLY);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void violationCommandEventReachesListenersThatMayCancelIt() {
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void onCommand(PlayerViolationCommandEvent event) {
                event.setCancelled(event.getCommand().startsWith("kick"));
            }
        }, matrix);
        PlayerViolationCommandEvent kick = new PlayerViolationCommandEvent(alex, HackType.FLY, "kick Alex");
        PlayerViolationCommandEvent say = new PlayerViolationCommandEvent(alex, HackType.FLY, "say Alex");
        Bukkit.getPluginManager().callEvent(kick);
        Bukkit.getPluginManager().callEvent(say);
        assertTrue(kick.isCancelled());
        assertFalse(say.isCancelled());
        // Called from the primary thread, so the event is not asynchronous.
        assertFalse(kick.isAsynchronous());
    }
}
