// Stand-in for the Bukkit server API (no registry serves it): colour codes.
package org.bukkit;

public final class ChatColor {
    public static final char COLOR_CHAR = '\u00A7';

    private ChatColor() {
    }

    /** Replaces altColorChar before a colour or format code (0-9, a-f, k-o, r) with the colour character. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            char code = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(code) >= 0) {
                chars[i] = COLOR_CHAR;
                chars[i + 1] = code;
            }
        }
        return new String(chars);
    }
}
