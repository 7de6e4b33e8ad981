// Stand-in for Citizens.
package net.citizensnpcs.api.npc;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class NPC {
    private final String name;
    private Entity entity;

    public NPC(String name) { this.name = name; }
    /**
     * Only the location's world is kept; Citizens places the NPC at the location and returns a
     * success flag.
     */
    public void spawn(Location location) { entity = new Entity(name, location.getWorld()); }
    public Entity getEntity() { return entity; }
}
