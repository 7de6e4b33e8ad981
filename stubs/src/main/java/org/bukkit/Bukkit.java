// Stand-in for Bukkit's static server access.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static PluginManager getPluginManager() { return server.pluginManager; }
    public static ServicesManager getServicesManager() { return server.servicesManager; }
    public static BukkitScheduler getScheduler() { return server.scheduler; }
    public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
    public static World getWorld(String name) { return server.worlds.get(name); }
    /**
     * Only logs the line; Bukkit's also sends it to every player and returns how many received it.
     */
    public static void broadcastMessage(String message) { server.print(message); }
    public static CommandSender getConsoleSender() { return server.console; }

    public static Inventory createInventory(InventoryHolder holder, int size, String title) {
        if (size % 9 != 0 || size < 9 || size > 54) {
            throw new IllegalArgumentException("size " + size);
        }
        return new Inventory(holder, size, title);
    }
}
