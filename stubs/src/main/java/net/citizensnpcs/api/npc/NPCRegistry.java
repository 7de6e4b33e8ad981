// Stand-in for Citizens.
package net.citizensnpcs.api.npc;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;

public class NPCRegistry {
    private final List<NPC> npcs = new ArrayList<>();

    /**
     * Type and location are ignored and nothing spawns, while Citizens spawns the NPC at the given
     * location.
     */
    public NPC createNPC(EntityType type, String name, Location location) {
        NPC npc = new NPC(name);
        npcs.add(npc);
        return npc;
    }

    public void deregister(NPC npc) { npcs.remove(npc); }
}
