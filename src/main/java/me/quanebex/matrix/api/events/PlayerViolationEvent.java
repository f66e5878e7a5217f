package me.quanebex.matrix.api.events;

import lombok.Getter;
import me.quanebex.matrix.api.HackType;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * 当玩家被检测到违规时触发
 *
 */
public class PlayerViolationEvent extends Event implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    @Getter private Player player;
    /**
     * Starts uncancelled; the caller reads back whatever a listener set.
     */
    @Getter private boolean cancelled = false;
    @Getter private HackType hackType;
    public PlayerViolationEvent(Player player, HackType hackType){
        // Marked asynchronous when raised off the main thread, because Bukkit refuses a
        // synchronous event fired from another thread.
        super(!Bukkit.isPrimaryThread());
        this.player = player;
        this.hackType = hackType;
    }
    public HandlerList getHandlers() {
        return handlers;
    }
    /**
     * Bukkit looks listeners up through this static method, and both accessors return the same
     * list.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
