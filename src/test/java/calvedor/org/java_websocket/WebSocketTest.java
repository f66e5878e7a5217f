package calvedor.org.java_websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import calvedor.org.java_websocket.client.WebSocketClient;
import calvedor.org.java_websocket.handshake.ClientHandshake;
import calvedor.org.java_websocket.handshake.ServerHandshake;
import calvedor.org.java_websocket.server.DefaultWebSocketServerFactory;
import calvedor.org.java_websocket.server.WebSocketServer;
import calvedor.org.java_websocket.util.ByteBufferUtils;
import me.quanebex.matrix.ServerTest;

import org.junit.Test;

public class WebSocketTest extends ServerTest {
    @Test
    public void serverFromDefaultFactoryEchoesText() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, and the client reads the bound one from
        // getPort.
        WebSocketServer echo = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
            }

            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            public void onMessage(WebSocket conn, String message) {
                conn.send(message);
            }

            public void onError(WebSocket conn, Exception ex) {
            }

            public void onStart() {
                started.countDown();
            }
        };
        echo.setWebSocketFactory(new DefaultWebSocketServerFactory());
        echo.start();
        // The server starts on its own thread, so wait for onStart before connecting, or the
        // connection may be refused.
        assertTrue(started.await(10, TimeUnit.SECONDS));

        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        WebSocketClient client = new WebSocketClient(new URI("ws://127.0.0.1:" + echo.getPort())) {
            public void onOpen(ServerHandshake handshake) {
            }

            public void onMessage(String message) {
                received.add(message);
            }

            public void onClose(int code, String reason, boolean remote) {
            }

            public void onError(Exception ex) {
            }
        };
        try {
            assertTrue(client.connectBlocking(10, TimeUnit.SECONDS));
            client.send("hello");
            assertEquals("hello", received.poll(10, TimeUnit.SECONDS));
        } finally {
            client.closeBlocking();
            echo.stop();
        }
    }

    @Test
    public void transferByteBufferMovesWhatTheTargetHoldsAndRejectsNull() {
        ByteBuffer source = ByteBuffer.wrap(new byte[] {1, 2, 3});
        ByteBuffer target = ByteBuffer.allocate(8);
        // All 3 source bytes fit in the 8-byte target, so the count is 3 and the source is
        // drained.
        assertEquals(3, ByteBufferUtils.transferByteBuffer(source, target));
        assertFalse(source.hasRemaining());
        assertEquals(3, target.position());

        ByteBuffer large = ByteBuffer.wrap(new byte[10]);
        ByteBuffer small = ByteBuffer.allocate(4);
        // Only 4 of 10 bytes fit: the source moves to position 4 and its limit stays 10.
        assertEquals(4, ByteBufferUtils.transferByteBuffer(large, small));
        assertEquals(4, large.position());
        assertFalse(small.hasRemaining());
        ByteBuffer rest = ByteBuffer.allocate(4);
        // A second call resumes at position 4 and reaches 8, leaving 2 bytes unread.
        assertEquals(4, ByteBufferUtils.transferByteBuffer(large, rest));
        assertEquals(8, large.position());
        assertEquals(10, large.limit());
        try {
            // A null source must throw IllegalArgumentException, not NullPointerException.
            ByteBufferUtils.transferByteBuffer(null, small);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
