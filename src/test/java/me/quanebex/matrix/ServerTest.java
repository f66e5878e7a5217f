package me.quanebex.matrix;

import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Enables the plugin in the stand-in server by its plugin.yml before each test, with two players online.
 */
public abstract class ServerTest {
    /**
     * A new plugins folder for each test, so config.yml starts from the default every time.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    protected Server server;
    protected Matrix matrix;
    protected World world;
    /**
     * Pings 35 and 120, which the latency check reads back.
     */
    protected Player alex = new Player("Alex", 35);
    protected Player steve = new Player("Steve", 120);

    @Before
    public void enableWithHooks() throws IOException {
        enable(true);
    }

    /** Starts a new server on the same plugins folder, with or without WorldGuard and VeinMiner present. */
    protected void enable(boolean withHooks) throws IOException {
        // Each call makes a new server on the same folder, so files written before a second enable
        // are kept.
        server = new Server(plugins.getRoot());
        if (withHooks) {
            server.addPlugin("WorldGuard");
            server.addPlugin("VeinMiner");
        }
        matrix = (Matrix) server.loadPlugin(getClass().getClassLoader());
        world = server.getWorlds().get(0);
        server.login(alex);
        server.login(steve);
    }
}
