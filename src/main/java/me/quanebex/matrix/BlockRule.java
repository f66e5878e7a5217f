package me.quanebex.matrix;

/**
 * What a MaterialMatcher resolves a block to.
 */
public interface BlockRule {
}
