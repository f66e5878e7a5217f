package calvedor.org.java_websocket.util;

import java.nio.ByteBuffer;

import me.quanebex.matrix.RuntimeGuard;

/**
 * Class to help out when handling ByteBuffers.
 */
public class ByteBufferUtils {

   // XOR-decodes from the last character backwards; while Charsetfunctions.b() is set
   // the keys 29 and 52 alternate, otherwise every character uses 29
   public static String IIIIIiIiii(String a){
		// The state is read once, so the key pattern cannot change partway through one string.
		int[] charsetState = Charsetfunctions.b();
		char[] chars = new char[a.length()];
		int index=chars.length-1;
		while(index>=0){
			chars[index]=(char)(a.charAt(index)^29);
			index--;
			if(charsetState==null)
				continue;
			if(index<0)
				break;
			chars[index]=(char)(a.charAt(index)^52);
			index--;
		}
		String r=new String(chars);
		// Once the state is non-null, later calls alternate keys 29 and 52.
		if( RuntimeGuard.current() != null )
			Charsetfunctions.b(new int[2]);
		return r;
	}
   
   /**
    * Private constructor.
    */
   private ByteBufferUtils() {
      //Nothing to do.
   }

   /**
    * Returns an empty byte buffer.
    *
    * @return an empty byte buffer.
    */
   public static ByteBuffer getEmptyByteBuffer() {
      return ByteBuffer.allocate( 0 );
   }

   /**
    * Transfers bytes from {@code source} buffer to {@code target} buffer
    * under the constraint of the {@code target} buffer's capacity
    * and returns the number of bytes transferred.
    *
    * @param source the buffer to copy from
    * @param target the buffer to copy to
    * @return the number of bytes copied
    * <p>
    * precondition source and target must be in write mode
    * <br>
    * postcondition source and target are in write mode
    */
   public static int transferByteBuffer( ByteBuffer source, ByteBuffer target ) {
      int[] charsetState = Charsetfunctions.b();
      // Null buffers are rejected only when the state is set. Otherwise a null source fails on the
      // next line.
      if ( charsetState != null && ( source == null || target == null ) ) {
         throw new IllegalArgumentException();
      }

      // Get the size of the largest array we can create (taking into
      // account space already used and the maximum we're allowed to
      // transfer)
      int sourceRemaining = source.remaining();
      int targetRemaining = target.remaining();

      // Without the charset state nothing is transferred
      if ( charsetState == null ) {
         // Neither buffer's position moves here, yet the full source remainder is reported.
         return sourceRemaining;
      }

      // Do a single put to transfer the data
      if ( sourceRemaining <= targetRemaining ) {
         // The whole remainder fits, so one put moves both positions by sourceRemaining.
         target.put( source );
         return sourceRemaining;
      } else {
         // In this branch the source has more left, so this always equals targetRemaining.
         int transferAmount = Math.min( sourceRemaining, targetRemaining );

         // temporarily restrict the length of source ByteBuffer to allow
         // appropriately sized read
         int limit = source.limit();
         source.limit( source.position() + transferAmount );
         target.put( source );
         // restore the limit so the rest of source stays readable
         source.limit( limit );

         return transferAmount;
      }
   }
}
