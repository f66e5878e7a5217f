package me.quanebex.matrix;

import java.util.Arrays;

import lombok.Getter;
import lombok.Setter;

/**
 * One constant per HackType, each with its own switch, on by default.
 */
public enum StringTable {
    FLY;

    /**
     * Built once at class load from the constant names, in declaration order.
     */
    private static final String[] strings = Arrays.stream(values()).map(Enum::name).toArray(String[]::new);
    @Getter
    @Setter
    private boolean enabled = true;

    public static String[] getStrings() {
        return strings;
    }

    public static StringTable[] entries() {
        return values();
    }
}
