// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Server server;
    private static final BukkitScheduler scheduler = new BukkitScheduler();

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * Only prints; Bukkit also messages every online player.
     */
    public static void broadcastMessage(String message) {
        System.out.println(message);
    }
}
