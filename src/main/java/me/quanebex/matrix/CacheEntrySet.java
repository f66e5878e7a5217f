package me.quanebex.matrix;

import java.util.Map;

/**
 * The entries of a cache; writes go to the owning map.
 */
public class CacheEntrySet {
   public final Map cache;

   /**
    * Keeps the given map itself, so writes through it change the caller's map.
    */
   public CacheEntrySet(Map cache) {
      this.cache = cache;
   }
}
