// Stand-in for the VeinMiner plugin (no registry serves it): keeps the anti-cheat hooks it was given.
package wtf.choco.veinminer;

import java.util.ArrayList;
import java.util.List;

import wtf.choco.veinminer.anticheat.AntiCheatHook;

public class VeinMiner {
    private static final VeinMiner plugin = new VeinMiner();
    private final List<AntiCheatHook> antiCheatHooks = new ArrayList<>();

    public static VeinMiner getPlugin() {
        return plugin;
    }

    public void registerAntiCheatHook(AntiCheatHook hook) {
        antiCheatHooks.add(hook);
    }

    public List<AntiCheatHook> getAntiCheatHooks() {
        return antiCheatHooks;
    }
}
