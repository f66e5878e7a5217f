/*
 * Pairs a Material array with an abstract resolve step that maps a Block to a BlockRule. Lombok
 * supplies accessors, equals and hashCode, and canEqual admits any MaterialMatcher. xorReverse is
 * an independent static string helper.
 */
package me.quanebex.matrix;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.bukkit.Material;
import org.bukkit.block.Block;

@Getter
@Setter
@EqualsAndHashCode
public abstract class MaterialMatcher {
    private Material[] materials;

    public abstract BlockRule resolve(Block block);

    public boolean canEqual(Object o) {
        return o instanceof MaterialMatcher;
    }

    // XORs the characters from the last one backwards, alternating between the two keys
    public static String xorReverse(String text) {
        // The keys evaluate to 26 and 86, and the last index always gets 26, so for a length-3
        // string indices 2 and 0 use 26 while index 1 uses 86; applying it twice returns the
        // input.
        final int offset = (3 << 3) ^ 2;
        final int bound = (5 << 4) ^ (3 << 1);
        final char[] chars = new char[text.length()];
        int i = chars.length - 1;
        while (i >= 0) {
            chars[i] = (char) (text.charAt(i) ^ offset);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (text.charAt(i) ^ bound);
            i--;
        }
        return new String(chars);
    }
}
