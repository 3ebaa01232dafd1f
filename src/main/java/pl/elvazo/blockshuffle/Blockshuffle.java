/*
 * Entry point of the plugin: on enable it keeps its instance for the scheduler, binds the three
 * commands and registers the move listener, and on disable it stops the round timer. The static
 * all_players list and players map hold the current round's roster. RoundSystem.newRound fills
 * them, and the move listener and the countdown read them.
 */
package pl.elvazo.blockshuffle;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Blockshuffle extends JavaPlugin {
    public static class Contestant {
        /**
         * The constructor always overwrites this default, so a built Contestant never keeps it.
         */
        public Material mat = Material.MAGENTA_SHULKER_BOX;
        public Boolean finished = false;
        public Player ply;
        public long finish_time = 0;

        public Contestant(Material _mat, Player _ply) {
            mat = _mat;
            finished = false;
            ply = _ply;
        }
    }

    static Blockshuffle plugin;
    static boolean enabled = false;
    /**
     * all_players fixes the order of the roster and players maps the same players to their state.
     * Loops look up each listed player in the map and use the result without a null check, so both
     * must hold the same set.
     */
    public static ArrayList<Player> all_players = new ArrayList<Player>();
    static Hashtable<Player, Contestant> players = new Hashtable<Player, Contestant>();

    @Override
    public void onEnable() {
        plugin = this;
        // requireNonNull throws during enable if the command is not declared in the plugin's
        // descriptor.
        Objects.requireNonNull(this.getCommand("blockshuffle_start")).setExecutor(new CommandStartBlockShuffle());
        Objects.requireNonNull(this.getCommand("blockshuffle_stop")).setExecutor(new CommandStopBlockShuffle());
        Objects.requireNonNull(this.getCommand("blockshuffle_set_round_length")).setExecutor(new CommandSetRoundLength());

        this.getServer().getPluginManager().registerEvents(new LoginListener(), this);
        this.getLogger().info("Block Shuffle Initialized");

    }
    @Override
    public void onDisable() {
        // round_timer stays null until a first round starts, so cancel then throws. The empty
        // catch lets shutdown continue either way.
        try {
            RoundSystem.round_timer.cancel();
        }
        catch(Exception e) {

        }
    }

    
}
