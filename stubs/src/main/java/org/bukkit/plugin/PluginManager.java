// Stand-in for the Bukkit server API (no registry serves it): knows the enabled plugins by name, and
// hands each event to the @EventHandler methods that take it, by priority with MONITOR last.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Set<String> enabled = new HashSet<>();
    private final List<Object[]> handlers = new ArrayList<>();

    public void enablePlugin(String name) {
        enabled.add(name);
    }

    public boolean isPluginEnabled(String name) {
        return enabled.contains(name);
    }

    /**
     * Only public methods count and plugin is ignored, unlike Bukkit.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new Object[] {listener, method});
                handlers.sort(Comparator.comparing(h -> ((Method) h[1]).getAnnotation(EventHandler.class).priority()));
            }
        }
    }

    public void callEvent(Event event) {
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            boolean skipCancelled = method.getAnnotation(EventHandler.class).ignoreCancelled()
                    && event instanceof Cancellable && ((Cancellable) event).isCancelled();
            if (method.getParameterTypes()[0].isInstance(event) && !skipCancelled) {
                // Bukkit logs handler exceptions instead of throwing.
                try {
                    method.invoke(handler[0], event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException("could not pass " + event.getClass().getSimpleName(), e);
                }
            }
        }
    }
}
