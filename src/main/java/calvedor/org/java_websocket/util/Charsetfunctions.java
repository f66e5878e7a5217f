package calvedor.org.java_websocket.util;

/**
 * State that ByteBufferUtils reads; set from class load, so transfers happen.
 */
public class Charsetfunctions {
   private static int[] b = new int[2];

   /**
    * Returns the array currently held, the same instance until the setter replaces it.
    */
   public static int[] b() {
      return b;
   }

   /**
    * Replaces the shared array, and later reads see the new one.
    */
   public static void b(int[] value) {
      b = value;
   }
}
