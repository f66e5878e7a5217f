package me.quanebex.matrix;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ViolationEntry {
    /**
     * Starts at 0, and the setter takes any int, negative included.
     */
    private int violations;
}
