/*
 * Keeps a list of open inventory menus and connects them to Bukkit events and a repeating task.
 * The constructor registers the listener and starts the timer, which ticks every session every 10
 * server ticks. A click by a menu's owner records the raw slot and is cancelled, while closing the
 * inventory or quitting removes the session.
 */
package me.quanebex.matrix;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

public class SessionManager extends BukkitRunnable implements Listener {
    /**
     * Lookups search this list in order and return the first match, or null.
     */
    private List<InventoryMenu> sessions = new ArrayList<>();

    public InventoryMenu findByInventory(Inventory inventory) {
        return sessions.stream().filter(it -> it.getInventory().equals(inventory)).findFirst().orElse(null);
    }

    public void tickAll() {
        sessions.forEach(InventoryMenu::tick);
    }

    public InventoryMenu findByPlayer(Player player) {
        return sessions.stream().filter(it -> it.getPlayer().equals(player)).findFirst().orElse(null);
    }

    public void removeSession(InventoryMenu menu) {
        sessions.remove(menu);
    }

    @Override
    public void run() {
        tickAll();
    }

    @EventHandler(
            ignoreCancelled = true
    )
    public void onPlayerQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        InventoryMenu session = findByPlayer(p);
        if (session != null) {
            removeSession(session);
        }

    }

    public void addSession(InventoryMenu menu) {
        sessions.add(menu);
    }

    @EventHandler(
            ignoreCancelled = true
    )
    public void onInventoryClick(InventoryClickEvent e) {
        Player p = (Player)e.getWhoClicked();
        InventoryMenu menu = findByInventory(e.getInventory());
        // Clicks by anyone other than the menu's owner are left uncancelled.
        if (menu != null && menu.getPlayer().equals(p)) {
            // Raw slots number the top inventory first, so a value past the menu's size is in the
            // player's own inventory.
            menu.setClickedSlot(e.getRawSlot());
            e.setCancelled(true);
        }

    }

    @EventHandler(
            ignoreCancelled = true
    )
    public void onInventoryClose(InventoryCloseEvent e) {
        InventoryMenu menu = findByInventory(e.getInventory());
        removeSession(menu);

    }

    public SessionManager() {
        Bukkit.getPluginManager().registerEvents(this, Matrix.getInstance());
        // A delay of 0 runs the task on the next tick, then every 10 ticks.
        this.runTaskTimer(Matrix.getInstance(), 0L, 10L);
    }

}
