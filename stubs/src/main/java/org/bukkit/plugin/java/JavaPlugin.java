// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
    private String name;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    public void init(FileConfiguration description) {
        name = description.getString("name");
        if (description.get("commands") instanceof Map<?, ?> declared) {
            declared.keySet().forEach(command -> commands.put(command.toString().toLowerCase(),
                    new PluginCommand(description.getString("commands." + command + ".usage"))));
        }
    }

    public void onEnable() { }
    public void onDisable() { }

    public File getDataFolder() { return new File(Bukkit.getServer().folder, "plugins/" + name); }

    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(getDataFolder(), resourcePath);
        if (replace || !file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream resource = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
                Files.copy(resource, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void saveDefaultConfig() { saveResource("config.yml", false); }

    public FileConfiguration getConfig() {
        if (config == null) {
            // Defaults from the bundled config.yml are not attached here, so a key missing from
            // the saved file reads as null, unlike Bukkit.
            config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
        }
        return config;
    }

    public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }
    public Server getServer() { return Bukkit.getServer(); }
    public PluginLoader getPluginLoader() { return new PluginLoader(); }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        // Gives null when no such plugin is listed, where Bukkit throws.
        return Bukkit.getPluginManager().plugins.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }
}
