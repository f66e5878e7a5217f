/*
 * Presents one cache node as a Map.Entry: getKey and getValue read the node's fields directly,
 * while setValue writes through the owning entry set's cache. Every accessor returns null while
 * paused or when the string table is null.
 */
package me.quanebex.matrix;

import java.util.Map;

public class MapEntryView implements Map.Entry {
   public final CacheNode node;
   public final CacheEntrySet entrySet;
   public static boolean paused;

   public MapEntryView(CacheEntrySet entrySet, CacheNode node) {
      super();
      this.entrySet = entrySet;
      this.node = node;
   }

   @Override
   public Object getKey() {
      String[] strings = StringTable.getStrings();
      // nothing is returned while paused or without the string table
      if (strings == null || paused) {
         return null;
      }

      return this.node.key;
   }

   @Override
   public Object getValue() {
      String[] strings = StringTable.getStrings();
      if (strings == null || paused) {
         return null;
      }

      return this.node.value;
   }

   @Override
   public Object setValue(Object value) {
      String[] strings = StringTable.getStrings();
      if (strings == null || paused) {
         return null;
      }

      // Returns whatever the cache's put returns, and does not assign node.value here.
      return this.entrySet.cache.put(this.node.key, value);
   }
}
