/*
 * Runs the round cycle. newRound snapshots the online players, gives each a random target block,
 * resets seconds_left and round_start_time, and schedules run_timer every 20 ticks. run_timer
 * counts down, warns unfinished players in the last ten seconds, and at zero reports failures,
 * ranks the finishers, cancels the timer and restarts. The move listener can end a round early
 * through the same RoundWon, cancel and newRound sequence. round_start_time is the base for every
 * elapsed time shown.
 */
package pl.elvazo.blockshuffle;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

public class RoundSystem {
    static int seconds_left = 0;
    public static long round_start_time = 0;
    static BukkitTask round_timer;
    static Runnable round_timer_task;

    /**
     * Gathers finished contestants in roster order and sorts them by finish_time, earliest first.
     * It then broadcasts a ranking starting at 1 with each time measured from round start.
     * Unfinished players are left out.
     */
    public static void RoundWon() {
        ArrayList<Blockshuffle.Contestant> all_winners = new ArrayList<Blockshuffle.Contestant>();


        for (int num = 0; num < Blockshuffle.all_players.size(); num++) {
            Blockshuffle.Contestant cur_pl = Blockshuffle.players.get(Blockshuffle.all_players.get(num));
            if(cur_pl.finished) all_winners.add(cur_pl);
        }

        all_winners.sort(new Utils.sort_by_time());

        for (int rank = 0; rank < all_winners.size(); rank++) {
            Blockshuffle.Contestant cur_pl = all_winners.get(rank);
            long newtime = cur_pl.finish_time - round_start_time;

            Bukkit.broadcastMessage((rank + 1) + " - " + cur_pl.ply.getDisplayName() + " (" + Utils.FancyTime(newtime) + ")");
        }
    }

    /**
     * Called once per second on the server thread by the scheduler.
     */
    public static void run_timer() {
        seconds_left -= 1;

        // With a 300-second round, warnings begin on the 290th call at 10 seconds and run down to
        // 1. The call that reaches 0 ends the round.
        if(seconds_left < 11) {
            // "<= 0" rather than "== 0" still ends the round if the count ever goes below zero.
            Boolean no_time_left = seconds_left <= 0;
            ArrayList<Blockshuffle.Contestant> all_failed_players = new ArrayList<Blockshuffle.Contestant>();

            for (int num = 0; num < Blockshuffle.all_players.size(); num++) {
                Blockshuffle.Contestant cur_pl = Blockshuffle.players.get(Blockshuffle.all_players.get(num));

                if (!cur_pl.finished) {
                    if (!no_time_left) cur_pl.ply.sendMessage("§cYou have " + seconds_left + " seconds left!");
                    else all_failed_players.add(cur_pl);
                }
            }

            if(no_time_left) {
                for (int num = 0; num < all_failed_players.size(); num++) {
                    Blockshuffle.Contestant cur_pl = all_failed_players.get(num);
                    Bukkit.broadcastMessage("§l§4" + cur_pl.ply.getDisplayName() + " failed to find their block! (" + Utils.FancyMaterialName(cur_pl.mat) + ")");
                }

                RoundWon();
                // Cancelled before newRound replaces round_timer; otherwise the old task would
                // keep ticking.
                round_timer.cancel();

                Bukkit.broadcastMessage("§n Restarting the round...");
                newRound();
            }
        }
    }

    /**
     * Both collections are cleared so that players who left are dropped and the roster matches who
     * is online now.
     */
    public static void newRound() {
        Blockshuffle.all_players.clear();
        Blockshuffle.players.clear();

        Blockshuffle.all_players.addAll(Bukkit.getServer().getOnlinePlayers());

        for(int counter = 0; counter < Blockshuffle.all_players.size(); counter++) {
            Material rnd_block = BlockList.getRandomBlock();
            Player pl = Blockshuffle.all_players.get(counter);

            Blockshuffle.players.put(pl, new Blockshuffle.Contestant(rnd_block, pl));

            String name = Utils.FancyMaterialName(rnd_block);

            pl.sendMessage("");
            pl.sendMessage("§2You must find and stand on: §d§l" + name);
        }

        seconds_left = CommandSetRoundLength.desired_round_length;
        round_start_time = System.currentTimeMillis();

        // Counts the round down once per second
        round_timer_task = new Runnable() {
            @Override
            public void run() {
                RoundSystem.run_timer();
            }
        };

        // A 20-tick delay and a 20-tick period, at the server's nominal 20 ticks per second, make
        // the first decrement one second after the round starts.
        round_timer = Bukkit.getScheduler().runTaskTimer(Blockshuffle.plugin, round_timer_task, 20, 20);
    }
}
