// Stand-in for Bukkit.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
    public boolean op;

    public Player(String name, World world) { super(name, world); }
    /**
     * Any permission means op here; Bukkit also honours granted permissions and each permission's
     * default.
     */
    public boolean hasPermission(String permission) { return op; }
    public void sendMessage(String message) { Bukkit.getServer().print("[to " + getName() + "] " + message); }

    public void chat(String message) {
        if (message.startsWith("/")) {
            Bukkit.getServer().dispatchCommand(this, message.substring(1));
        } else {
            Bukkit.broadcastMessage("<" + getName() + "> " + message);
        }
    }

    public void updateInventory() { }
}
