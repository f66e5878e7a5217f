package me.quanebex.matrix;

import lombok.Getter;
import lombok.Setter;

/**
 * A player's state while online.
 */
@Getter
@Setter
public class PlayerData {
    private boolean bypass;
    private boolean verbose;
    private final ViolationStore violationStore = new ViolationStore();

    /**
     * Returns the same field as the isVerbose getter Lombok generates.
     */
    public boolean hasVerbose() {
        return verbose;
    }
}
