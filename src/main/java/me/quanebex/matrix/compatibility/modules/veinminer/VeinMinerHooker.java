package me.quanebex.matrix.compatibility.modules.veinminer;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import me.quanebex.matrix.Matrix;
import me.quanebex.matrix.api.MatrixAPI;

import org.bukkit.entity.Player;

import wtf.choco.veinminer.anticheat.AntiCheatHook;

/**
 * Lets VeinMiner exempt a player from the checks during a vein mine.
 */
public class VeinMinerHooker implements AntiCheatHook {
    // players whose bypass this hook turned on
    private Set<UUID> exempted = new HashSet<>();

    @Override
    public String getPluginName() {
        // The name Bukkit knows this plugin by, "Matrix" in the tests.
        return Matrix.getInstance().getName();
    }

    @Override
    public void exempt(Player player) {
        // A player already bypassing keeps it, and unexempt is not asked for.
        if (MatrixAPI.isBypass(player)) {
            return;
        }
        MatrixAPI.setBypass(player, true);
        exempted.add(player.getUniqueId());
    }

    @Override
    public void unexempt(Player player) {
        // Clears bypass even if it was turned on elsewhere after exempt; the set only tracks whom
        // this hook exempted.
        MatrixAPI.setBypass(player, false);
        exempted.remove(player.getUniqueId());
    }

    @Override
    public boolean shouldUnexempt(Player player) {
        // False for players who were bypassing before exempt, because they were never added.
        return exempted.contains(player.getUniqueId());
    }
}
