// Stand-in for Bukkit.
package org.bukkit;

public enum Material {
    GRASS_BLOCK, WATER, BLACK_STAINED_GLASS_PANE, DIAMOND_SWORD, GOLDEN_APPLE;

    public boolean isSolid() { return this == GRASS_BLOCK || this == BLACK_STAINED_GLASS_PANE; }
}
