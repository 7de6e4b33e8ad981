// Stand-in for the Minecraft server.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    public final File folder;
    public final List<String> lines = new ArrayList<>();
    public final Map<String, World> worlds = new HashMap<>();
    public final Map<String, Player> players = new LinkedHashMap<>();
    public final PluginManager pluginManager = new PluginManager();
    public final ServicesManager servicesManager = new ServicesManager();
    public final BukkitScheduler scheduler = new BukkitScheduler();
    public final CommandSender console = new CommandSender() {
        public String getName() { return "CONSOLE"; }
        public void sendMessage(String message) { print(message); }
        public boolean hasPermission(String permission) { return true; }
    };

    public Server(File folder) {
        this.folder = folder;
        // Each new Server replaces the static one here; Bukkit.setServer throws once a server is
        // already set.
        Bukkit.server = this;
    }

    public void print(String line) {
        lines.add(line);
        System.out.println(line);
    }

    public BukkitScheduler getScheduler() { return scheduler; }

    public PluginCommand getPluginCommand(String name) {
        return pluginManager.plugins.stream().map(plugin -> plugin.getCommand(name)).filter(Objects::nonNull).findFirst().orElse(null);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            // An unknown command is only logged here; Bukkit's dispatchCommand tells the sender it
            // is unknown.
            print(sender.getName() + " issued server command: /" + commandLine);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
