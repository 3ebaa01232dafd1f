// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;

/**
 * Holds no world, yaw or pitch, unlike Bukkit's Location.
 */
public class Location {
    private final double x;
    private double y;
    private final double z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Location clone() {
        return new Location(x, y, z);
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public Block getBlock() {
        List<Integer> at = List.of((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        return new Block(Bukkit.getServer().blocks.getOrDefault(at, Material.AIR));
    }
}
