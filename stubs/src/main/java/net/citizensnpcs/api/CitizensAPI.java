// Stand-in for Citizens.
package net.citizensnpcs.api;

import net.citizensnpcs.Citizens;
import net.citizensnpcs.api.npc.NPCRegistry;
import org.bukkit.plugin.java.JavaPlugin;

public final class CitizensAPI {
    public static NPCRegistry getNPCRegistry() {
        Citizens citizens = JavaPlugin.getPlugin(Citizens.class);
        return citizens == null ? null : citizens.getNPCRegistry();
    }
}
