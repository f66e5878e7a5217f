/*
 * Bukkit event that carries the player, the check type and the command string for a violation, and
 * that listeners can cancel. Lombok generates the getters, and the static and instance
 * handler-list accessors return the same shared list, which Bukkit needs in order to register
 * listeners.
 */
package me.quanebex.matrix.api.events;

import lombok.Getter;
import me.quanebex.matrix.api.HackType;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * 当检测违规时，指令将要被执行的时候触发
 *
 */
public class PlayerViolationCommandEvent extends Event implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    @Getter private Player player;
    @Getter private boolean cancelled = false;
    @Getter private HackType hackType;
    @Getter private String command;
    public PlayerViolationCommandEvent(Player player, HackType hackType, String command){
        // Marks the event asynchronous whenever it is built off the main server thread.
        super(!Bukkit.isPrimaryThread());
        this.player = player;
        this.hackType = hackType;
        this.command = command;
    }
    public HandlerList getHandlers() {
        return handlers;
    }
    public static HandlerList getHandlerList() {
        return handlers;
    }
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
