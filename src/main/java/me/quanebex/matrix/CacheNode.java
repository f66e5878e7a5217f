package me.quanebex.matrix;

/**
 * A key and its value in a cache.
 */
public class CacheNode {
   public final Object key;
   public final Object value;

   /**
    * Both fields are fixed here, and a null key or value is accepted.
    */
   public CacheNode(Object key, Object value) {
      this.key = key;
      this.value = value;
   }
}
