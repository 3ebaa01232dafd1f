/*
 * Handles the start command for operators: it refuses while a game is running, and otherwise marks
 * the game enabled, announces the start to everyone and starts the first round.
 */
package pl.elvazo.blockshuffle;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandStartBlockShuffle implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-operators get no reply, and returning true keeps Bukkit from showing the command's
        // usage text.
        if(!sender.isOp()) return true;

        // A second start would run a second round timer beside the first.
        if(Blockshuffle.enabled) {
            sender.sendMessage("Block Shuffle is already running");
            return true;
        }

        Blockshuffle.enabled = true;
        Bukkit.broadcastMessage("Block Shuffle has started!");
        RoundSystem.newRound();
        return true;
    }
}
