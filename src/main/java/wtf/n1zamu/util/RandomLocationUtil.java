/*
 * Each try draws x and z independently and uniformly, so the same column may be tried more than
 * once.
 */
package wtf.n1zamu.util;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

public class RandomLocationUtil {

    /**
     * Tries random columns within rangeX and rangeZ of 0,0 until the highest block of one is solid
     * (not air, water or lava), and gives the location standing on that block.
     */
    public static Location findSafeLocation(World world, int rangeX, int rangeZ) {
        while (true) {
            // The upper bound of nextInt is exclusive, hence the + 1: rangeX 3 gives x from -3 to
            // 3, and rangeX 0 gives only 0.
            int x = ThreadLocalRandom.current().nextInt(-rangeX, rangeX + 1);
            int z = ThreadLocalRandom.current().nextInt(-rangeZ, rangeZ + 1);
            Block block = world.getHighestBlockAt(x, z);
            if (block.getType().isSolid()) {
                return new Location(world, x, block.getY() + 1, z);
            }
        }
    }
}
