package pl.elvazo.blockshuffle;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandStopBlockShuffle implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-operators are ignored without a reply, as in the start command.
        if(!sender.isOp()) return true;

        // Without a running game there is no round timer to cancel.
        if(!Blockshuffle.enabled) {
            sender.sendMessage("Block Shuffle is not running");
            return true;
        }

        Blockshuffle.enabled = false;
        RoundSystem.round_timer.cancel();
        // LoginListener ignores moves of anyone not in players.
        Blockshuffle.all_players.clear();
        // players is emptied too, so no contestant from this game remains.
        Blockshuffle.players.clear();

        Bukkit.broadcastMessage("Block Shuffle has stopped!");
        return true;
    }
}
