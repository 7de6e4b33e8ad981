// Stand-in for Bukkit.
package org.bukkit.plugin;

import org.bukkit.Bukkit;

public class PluginLoader {
    public void disablePlugin(Plugin plugin) {
        // Unlisted before onDisable runs, so getPlugin cannot find this plugin from its own
        // onDisable; Bukkit keeps disabled plugins findable.
        Bukkit.getPluginManager().plugins.remove(plugin);
        plugin.onDisable();
    }
}
