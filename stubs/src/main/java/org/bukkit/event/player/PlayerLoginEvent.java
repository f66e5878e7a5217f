// Stand-in for the Bukkit server API (no registry serves it): a player logs in; listeners may refuse it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
    private Result result = Result.ALLOWED;
    private String message = "";

    public PlayerLoginEvent(Player who) {
        super(who);
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getKickMessage() {
        return message;
    }

    public void setKickMessage(String message) {
        this.message = message;
    }

    public enum Result {
        /**
         * Bukkit's Result has more values.
         */
        ALLOWED, KICK_OTHER
    }
}
