// Stand-in for the Minecraft server's console.
package standin;

import java.io.*;
import java.net.*;
import java.util.*;

import net.citizensnpcs.Citizens;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.*;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
    public static void main(String[] args) throws Exception {
        Server server = start(new File("."), true);
        for (File jar : new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"))) {
            load(server, new URLClassLoader(new URL[] {jar.toURI().toURL()}));
        }
        Scanner input = new Scanner(System.in);
        for (String line; input.hasNextLine() && !(line = input.nextLine()).equals("stop"); ) {
            run(server, line);
        }
        stop(server);
    }

    public static Server start(File folder, boolean economy) {
        Server server = new Server(folder);
        server.worlds.put("world", new World("world"));
        if (economy) {
            server.servicesManager.register(Economy.class, new Economy());
        }
        enable(server, new Citizens(), YamlConfiguration.loadConfiguration(new StringReader("name: Citizens")));
        return server;
    }

    public static void load(Server server, ClassLoader loader) throws Exception {
        FileConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(loader.getResourceAsStream("plugin.yml")));
        enable(server, (JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance(), description);
    }

    private static void enable(Server server, JavaPlugin plugin, FileConfiguration description) {
        plugin.init(description);
        server.pluginManager.plugins.add(plugin);
        plugin.onEnable();
        server.print(description.getString("name") + (server.pluginManager.plugins.contains(plugin) ? " is enabled" : " is disabled"));
    }

    /** Disables the plugins, the last loaded first. */
    public static void stop(Server server) {
        List<JavaPlugin> plugins = new ArrayList<>(server.pluginManager.plugins);
        Collections.reverse(plugins);
        plugins.forEach(new PluginLoader()::disablePlugin);
    }

    public static void run(Server server, String line) {
        String[] words = line.split(" ", 3);
        String name = words.length > 1 ? words[1] : "", rest = words.length > 2 ? words[2] : "0";
        Player player = server.players.get(name);
        World world = server.worlds.get("world");
        try {
            var economy = server.servicesManager.getRegistration(Economy.class);
            switch (words[0]) {
                case "join" -> {
                    server.players.put(name, new Player(name, world));
                    if (economy != null) {
                        economy.getProvider().depositPlayer(server.players.get(name), Double.parseDouble(rest));
                    }
                    server.print(name + " joined the game");
                }
                case "op" -> player.op = true;
                case "chat" -> player.chat(rest);
                case "tab" -> {
                    String[] parts = rest.split(" ", -1);
                    server.print(server.getPluginCommand(parts[0]).tabComplete(player, parts[0], Arrays.copyOfRange(parts, 1, parts.length)).toString());
                }
                case "interact" -> server.pluginManager.callEvent(new PlayerInteractEntityEvent(player,
                        world.entities.stream().filter(entity -> entity.getName().equals(rest)).findFirst().orElseThrow()));
                case "click" -> {
                    InventoryClickEvent event = new InventoryClickEvent(player, Integer.parseInt(rest));
                    server.pluginManager.callEvent(event);
                    server.print("click cancelled: " + event.isCancelled());
                }
                case "inv" -> {
                    Inventory inventory = player.getOpenInventory().getTopInventory();
                    server.print(inventory.title);
                    for (int slot = 0; slot < inventory.getSize(); slot++) {
                        if (inventory.getItem(slot) != null) {
                            server.print(slot + ": " + inventory.getItem(slot));
                        }
                    }
                }
                case "balance" -> server.print(name + " has " + economy.getProvider().getBalance(player));
                case "tick" -> server.scheduler.tick(Long.parseLong(name));
                default -> server.dispatchCommand(server.console, line);
            }
        } catch (RuntimeException e) {
            server.print("Error: " + e);
        }
    }
}
