/*
 * Keeps a short-lived record of blocks and the time each was recorded, so callers can ask whether
 * a block was seen recently. recordBlock stamps a block, isTracked and untrackBlock query and drop
 * it, and the repeating asynchronous run sweeps out stale entries, all through one shared map.
 */
package me.quanebex.matrix;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.block.Block;
import org.bukkit.scheduler.BukkitRunnable;

public class BlockExpiryTask extends BukkitRunnable {
   /**
    * A concurrent map, because run executes on an asynchronous scheduler thread, separate from the
    * thread of whoever calls the other methods.
    */
   private Map<Block, Long> blockTimes;
   public static boolean paused;

   public BlockExpiryTask() {
      super();
      this.blockTimes = new ConcurrentHashMap<>();
      // Starts the timer on construction: the first sweep comes after 20 ticks, then one every 2
      // ticks.
      this.runTaskTimerAsynchronously(Matrix.getInstance(), 20L, 2L);
   }

   public void recordBlock(Block block) {
      String[] strings = StringTable.getStrings();
      // nothing happens while paused or without the string table
      if (strings == null || paused) {
         return;
      }

      this.blockTimes.put(block, System.currentTimeMillis());
   }

   public boolean isTracked(Block block) {
      String[] strings = StringTable.getStrings();
      if (strings == null || paused) {
         // In the early-exit case every block counts as tracked.
         return true;
      }

      return this.blockTimes.containsKey(block);
   }

   public void untrackBlock(Block block) {
      String[] strings = StringTable.getStrings();
      if (strings == null || paused) {
         return;
      }

      this.blockTimes.remove(block);
   }

   public void run() {
      String[] strings = StringTable.getStrings();
      if (strings == null || paused) {
         return;
      }

      Iterator<Map.Entry<Block, Long>> iterator = this.blockTimes.entrySet().iterator();
      while (iterator.hasNext()) {
         Map.Entry<Block, Long> entry = iterator.next();
         // forget blocks recorded more than 1300 ms ago
         if (System.currentTimeMillis() - entry.getValue() > 1300L) {
            this.blockTimes.remove(entry.getKey());
         }
      }
   }
}
