/*
 * Registers a VeinMinerHooker with VeinMiner's anti-cheat hooks when the static registered flag is
 * false.
 */
package me.quanebex.matrix.compatibility.modules;

import me.quanebex.matrix.compatibility.modules.veinminer.VeinMinerHooker;

import wtf.choco.veinminer.VeinMiner;

public class VMReg {
    public static boolean registered = false;

    public static void load() {
        if (!registered) {
            VeinMiner.getPlugin().registerAntiCheatHook(new VeinMinerHooker());
        }
    }
}
