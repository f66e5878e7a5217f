// Stand-in for the Bukkit server API (no registry serves it): an event, marked when fired off the main thread.
package org.bukkit.event;

public abstract class Event {
    private final boolean async;

    public Event() {
        this(false);
    }

    public Event(boolean isAsync) {
        async = isAsync;
    }

    public final boolean isAsynchronous() {
        return async;
    }

    public abstract HandlerList getHandlers();
}
