/*
 * Operator-only command that sets how many seconds the next round lasts. newRound copies
 * desired_round_length into the countdown, so the round already running keeps its length.
 */
package pl.elvazo.blockshuffle;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandSetRoundLength implements CommandExecutor {
    /**
     * Default of 300 seconds, five minutes.
     */
    static int desired_round_length = (60 * 5);

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-operators and calls with no argument are ignored silently. Returning true stops
        // Bukkit from printing a usage message.
        if(!sender.isOp()) return true;
        if(args.length == 0 || args[0] == null) return true;

        try {
            // "90" sets 90. A non-number throws before the assignment, so the old value stays.
            desired_round_length = Integer.parseInt(args[0]);
        }
        catch(NumberFormatException e) {
            sender.sendMessage("Invalid arguments, please input a number");
            return true;
        }

        // Values below 11 become 11, so a round never starts already inside the countdown window
        // of run_timer.
        if(desired_round_length < 11) desired_round_length = 11;

        Bukkit.broadcastMessage("Block Shuffle's round length set to " + desired_round_length);
        return true;
    }
}
