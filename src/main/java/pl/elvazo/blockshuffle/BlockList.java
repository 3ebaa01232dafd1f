package pl.elvazo.blockshuffle;

import java.util.Random;

import org.bukkit.Material;

public class BlockList {
    /**
     * Plain full blocks a player can find or make and stand on in an ordinary survival overworld.
     */
    static final Material[] blocks = {
        Material.OAK_LOG, Material.BIRCH_LOG, Material.SPRUCE_LOG, Material.OAK_PLANKS, Material.STONE,
        Material.COBBLESTONE, Material.DIRT, Material.SAND, Material.GRAVEL, Material.SANDSTONE, Material.CLAY,
        Material.COAL_ORE, Material.IRON_ORE, Material.CRAFTING_TABLE, Material.GLASS, Material.WHITE_WOOL,
        Material.PUMPKIN, Material.HAY_BLOCK
    };
    static final Random random = new Random();

    /**
     * Each of the 18 entries is equally likely and repeats are possible; an empty array would make
     * nextInt throw.
     */
    public static Material getRandomBlock() {
        return blocks[random.nextInt(blocks.length)];
    }
}
