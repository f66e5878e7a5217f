/*
 * Stores, per player UUID, the displacement of that player's latest move that changed both x and
 * z, and returns it on request. The constructor registers the listener, onMove fills the map,
 * onQuit drops the leaving player's entry, and getLastMove reads it. Each handler exits early
 * while the static paused flag is set or the string table is null.
 */
package me.quanebex.matrix;

import com.koloboke.collect.impl.hash.LHashParallelKVObjObjMapFactoryImpl;

import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.util.Vector;

public class PlayerMoveTracker implements Listener {
   private Map<UUID, Vector> lastMoves;
   public static boolean paused;

   public PlayerMoveTracker() {
      this.lastMoves = (new LHashParallelKVObjObjMapFactoryImpl()).newMutableMap();
      Bukkit.getPluginManager().registerEvents(this, Matrix.getInstance());
   }

   public Vector getLastMove(Player player) {
      String[] strings = StringTable.getStrings();
      // nothing happens while paused or without the string table
      if (strings == null || paused) {
         return null;
      }

      if (this.lastMoves.containsKey(player.getUniqueId())) {
         return this.lastMoves.get(player.getUniqueId());
      }

      // A player with no stored move gets a new zero vector, but the paused case returns null, so
      // callers must handle both.
      return new Vector(0, 0, 0);
   }

   @EventHandler
   public void onQuit(PlayerQuitEvent event) {
      String[] strings = StringTable.getStrings();
      if (strings == null || paused) {
         return;
      }

      this.lastMoves.remove(event.getPlayer().getUniqueId());
   }

   @EventHandler(
      priority = EventPriority.MONITOR
   )
   public void onMove(PlayerMoveEvent event) {
      String[] strings = StringTable.getStrings();
      if (strings == null || paused) {
         return;
      }

      Location from = event.getFrom();
      Location to = event.getTo();
      if (to == null) {
         return;
      }

      // only moves that change both x and z are stored
      if (to.getX() == from.getX()) {
         return;
      }

      if (to.getZ() == from.getZ()) {
         return;
      }

      // The vector is to minus from on each axis: a move from (10, 64, 5) to (10.5, 64, 4.5)
      // stores (0.5, 0, -0.5).
      this.lastMoves.put(event.getPlayer().getUniqueId(),
            new Vector(to.getX() - from.getX(), to.getY() - from.getY(), to.getZ() - from.getZ()));
   }
}
