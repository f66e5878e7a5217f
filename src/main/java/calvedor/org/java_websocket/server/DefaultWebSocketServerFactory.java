package calvedor.org.java_websocket.server;

import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.List;

import calvedor.org.java_websocket.WebSocketAdapter;
import calvedor.org.java_websocket.WebSocketImpl;
import calvedor.org.java_websocket.WebSocketServerFactory;
import calvedor.org.java_websocket.drafts.Draft;

import me.quanebex.matrix.RuntimeGuard;

public class DefaultWebSocketServerFactory implements WebSocketServerFactory {

   @Override
   public void close() {
   }

   @Override
   public WebSocketImpl createWebSocket(WebSocketAdapter adapter, Draft draft) {
      // Each call builds a new WebSocketImpl bound to this single draft.
      return new WebSocketImpl(adapter, draft);
   }

   @Override
   public WebSocketImpl createWebSocket(WebSocketAdapter adapter, List<Draft> drafts) {
      return new WebSocketImpl(adapter, drafts);
   }

   @Override
   public SocketChannel wrapChannel(SocketChannel channel, SelectionKey key) {
      // The channel is returned unchanged, so no extra layer sits between the selector and the
      // socket.
      return channel;
   }
   private static int b;
	static {
		if( b()!=0 )
			b(41);
	}
	public static int a() {
		// Yields 43 while the counter is still zero and 0 after it has been raised.
		return (b()==0)?43:0;
	}
	public static void b(int value) {
		b = value;
	}
	
	public static int b() {
		return b;
	}
	
	// XOR-decodes from the last character backwards; while the counter is zero
	// the keys 4 and 99 alternate, otherwise every character uses 4
	public static String IIIIIiIiii(String a){
		// The counter is read once, so one string is always decoded with a single key pattern.
		// With counter 0 and length 3, indexes 2 and 0 use 4 and index 1 uses 99.
		int counter=b();
		char[] chars = new char[a.length()];
		int index=chars.length-1;
		while(index>=0){
			chars[index]=(char)(a.charAt(index)^4);
			index--;
			if(counter!=0)
				continue;
			if(index<0)
				break;
			chars[index]=(char)(a.charAt(index)^99);
			index--;
		}
		String r=new String(chars);
		// Raising the counter here makes later calls use key 4 for every character.
		if( RuntimeGuard.current() != null )
			b(counter+1);
		return r;
	}
}
