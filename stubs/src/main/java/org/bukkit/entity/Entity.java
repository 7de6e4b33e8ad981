// Stand-in for Bukkit.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.metadata.FixedMetadataValue;

public class Entity {
    private final String name;
    private final World world;
    private final Map<String, FixedMetadataValue> metadata = new HashMap<>();

    public Entity(String name, World world) {
        this.name = name;
        this.world = world;
        world.entities.add(this);
    }

    public String getName() { return name; }
    public void setMetadata(String key, FixedMetadataValue value) { metadata.put(key, value); }
    public boolean hasMetadata(String key) { return metadata.containsKey(key); }
    /**
     * Only logs; no glowing state is kept, while Bukkit stores it for isGlowing.
     */
    public void setGlowing(boolean glowing) { Bukkit.getServer().print(name + (glowing ? " is glowing" : " is not glowing")); }
    public void remove() { world.entities.remove(this); }
}
