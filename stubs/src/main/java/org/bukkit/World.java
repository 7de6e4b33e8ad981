// Stand-in for a Bukkit world: flat, GRASS_BLOCK on top at y 64.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {
    public final String name;
    public final List<Entity> entities = new ArrayList<>();
    private final Map<String, Material> topBlocks = new HashMap<>();

    public World(String name) { this.name = name; }

    public void setHighestBlockType(int x, int z, Material type) { topBlocks.put(x + "," + z, type); }
    public Block getHighestBlockAt(int x, int z) { return new Block(topBlocks.getOrDefault(x + "," + z, Material.GRASS_BLOCK), 64); }
}
