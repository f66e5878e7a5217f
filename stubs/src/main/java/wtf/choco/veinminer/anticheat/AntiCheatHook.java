// Stand-in for the VeinMiner plugin (no registry serves it): what VeinMiner calls on an anti-cheat
// around a vein mine.
package wtf.choco.veinminer.anticheat;

import org.bukkit.entity.Player;

public interface AntiCheatHook {
    String getPluginName();

    void exempt(Player player);

    void unexempt(Player player);

    boolean shouldUnexempt(Player player);
}
