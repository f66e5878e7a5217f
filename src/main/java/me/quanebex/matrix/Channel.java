package me.quanebex.matrix;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import calvedor.org.java_websocket.client.WebSocketClient;

@EqualsAndHashCode
@AllArgsConstructor
@Getter
public abstract class Channel {
    private String name;

    public abstract void handleMessage(WebSocketClient client, String message);

    // XORs the characters from the last one backwards, alternating between two keys
    public static String xorChars(String input) {
        int key = (2 ^ 5) << 3 ^ 1;
        int altKey = (3 ^ 5) << 4 ^ 4 << 1;
        int secret = (2 ^ 5) << 3 ^ 3;
        char[] array = new char[input.length()];
        int i;
        // Walks backwards in pairs. The last character gets key and the one before it gets secret.
        // With odd length, index 0 gets key. Empty input returns an empty string. Applying it
        // twice restores the input.
        for (i = array.length - 1; i >= 0; --i) {
            array[i] = (char) (input.charAt(i) ^ key);
            // Stops when the pair is incomplete at the front.
            if (--i < 0) {
                break;
            }
            array[i] = (char) (input.charAt(i) ^ secret);
        }
        return new String(array);
    }
}
