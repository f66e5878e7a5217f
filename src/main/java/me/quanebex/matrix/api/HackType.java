package me.quanebex.matrix.api;

/**
 * 检测类型
 */
public enum HackType {
    /**
     * Only FLY is declared, so it is also ordinal 0.
     */
    FLY
}
