package me.quanebex.matrix.api;

import me.quanebex.matrix.StringTable;
import me.quanebex.matrix.Matrix;
import me.quanebex.matrix.PlayerRefresher;
import me.quanebex.matrix.PlayerData;
import me.quanebex.matrix.ViolationStore;
import me.quanebex.matrix.PingUtil;

import org.bukkit.entity.Player;

public class MatrixAPI {

    /**
     * Maps by enum constant name, so every HackType needs a StringTable constant of the same name,
     * or valueOf throws IllegalArgumentException.
     */
    private static StringTable toCheckType(HackType hackType) {
        return StringTable.valueOf(hackType.name());
    }

    /**
     * 给予玩家在Matrix中的旁路权限
     * @param player 玩家
     * @param bypass 是否旁路
     */
    public static void setBypass(Player player, boolean bypass) {
        // Players with no session data are ignored, so the call silently does nothing for them.
        PlayerData data = Matrix.getInstance().getSessionListener().getPlayerData(player.getUniqueId());
        if(data == null) return;
        data.setBypass(bypass);
    }

    /**
     * 玩家是否在Matrix中旁路
     * @param player 玩家
     * @return 旁路状态
     */
    public static boolean isBypass(Player player) {
        PlayerData data = Matrix.getInstance().getSessionListener().getPlayerData(player.getUniqueId());
        // With no session data the player is reported as not bypassing.
        if(data == null) return false;
        return data.isBypass();
    }

    /**
     * 重载玩家的缓存权限
     * @param player 玩家
     */
    public static void reloadPermissionCache(Player player) {
        Matrix.getInstance().getPermissionCache().reload(player);
    }

    /**
     * 设置玩家某项Check的VL
     * @param player 玩家
     * @param checkType Check类型
     * @param vl VL
     */
    public static void setViolations(Player player, HackType checkType, int vl) {
        // There is no null check here: a player without session data, or a check with no entry,
        // throws NullPointerException.
        ViolationStore store = Matrix.getInstance().getSessionListener().getPlayerData(player.getUniqueId()).getViolationStore();
        store.getEntries().get(toCheckType(checkType)).setViolations(vl);
    }

    /**
     * 获取玩家某Check类型下的VL
     * @param player 玩家
     * @param checkType Check类型
     */
    public static int getViolations(Player player, HackType checkType) {
        ViolationStore store = Matrix.getInstance().getSessionListener().getPlayerData(player.getUniqueId()).getViolationStore();
        return store.getViolations(toCheckType(checkType));
    }

    /**
     * 开启或关闭Check事件的冗余信息
     * @param player 玩家
     * @param verbose 是否冗余
     */
    public static void setVerbose(Player player, boolean verbose) {
        Matrix.getInstance().getSessionListener().getPlayerData(player.getUniqueId()).setVerbose(verbose);
    }

    /**
     * 检测玩家的冗余信息是否已打开冗余
     * @param player 玩家
     * @return 冗余状态
     */
    public static boolean hasVerbose(Player player) {
        return Matrix.getInstance().getSessionListener().getPlayerData(player.getUniqueId()).hasVerbose();
    }

    /**
     * 开关某项Check
     * @param checkType Check类型
     * @param enable 是否开启
     */
    public static void setEnable(HackType checkType, boolean enable) {
        // The switch lives on the shared StringTable constant, so it turns the check on or off for
        // every player at once.
        MatrixAPI.toCheckType(checkType).setEnabled(enable);
    }

    /**
     * 获取某项Check开关
     * @param checkType Check类型
     * @return 是否开启
     */
    public static boolean isEnable(HackType checkType) {
        return MatrixAPI.toCheckType(checkType).isEnabled();
    }

    /**
     * 获取服务器的TPS
     * @return TPS
     */
    public static double getTPS() {
        return PlayerRefresher.getTPS();
    }

    /**
     * 获取玩家的互联网延迟
     * @param player 玩家
     * @return 延迟
     */
    public static int getLatency(Player player) {
        return PingUtil.getPing(player);
    }

    /**
     * xor的加解密
     * @param s 字符串
     */
    public static String decrypt(String s) {
        char[] c = new char[s.length()];

        // Walks from the last character in pairs. Counted from the end, characters alternate
        // between key 13 (8 ^ 5, since << binds tighter than ^) and key 4. XOR undoes itself, so
        // the same call both encodes and decodes. An empty string returns an empty string.
        for(int i = s.length() - 1; i >= 0; i--){
            c[i] = (char) (s.charAt(i) ^ (1 << 3 ^ 5));
            // With an odd length, index 0 gets key 13 and the loop stops here.
            if(--i < 0) break;
            c[i] = (char) (s.charAt(i) ^ (1 << 2));
        }

        return new String(c);
    }
}
