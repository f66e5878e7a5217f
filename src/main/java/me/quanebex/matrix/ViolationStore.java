package me.quanebex.matrix;

import java.util.EnumMap;
import java.util.Map;

import lombok.Getter;

/**
 * A player's violations, one entry per check.
 */
@Getter
public class ViolationStore {
    private Map<StringTable, ViolationEntry> entries = new EnumMap<>(StringTable.class);

    public ViolationStore() {
        // Every constant gets an entry up front, so getViolations finds one unless it is removed
        // through getEntries.
        for (StringTable checkType : StringTable.values()) {
            entries.put(checkType, new ViolationEntry());
        }
    }

    public int getViolations(StringTable checkType) {
        return entries.get(checkType).getViolations();
    }
}
