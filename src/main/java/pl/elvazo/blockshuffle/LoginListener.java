/*
 * Despite its name, this listener watches movement, not logins. When a contestant's destination
 * block, or the block under it, matches their target, it marks them finished, stamps the time and
 * announces how long they took. Once every listed player has finished, it ranks them, stops the
 * countdown and starts a new round.
 */
package pl.elvazo.blockshuffle;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public final class LoginListener implements Listener {

    /**
     * MONITOR priority runs after other handlers have had their say on the move.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerMoveEvent(PlayerMoveEvent event) {
        // Players who joined after the round began are not in the map and are skipped.
        if(!Blockshuffle.players.containsKey(event.getPlayer())) return;
        Blockshuffle.Contestant pl = Blockshuffle.players.get(event.getPlayer());

        // A finished player is announced once; later moves are ignored.
        if(pl.finished) return;

        // The location is cloned so that lowering Y does not change the event's own destination.
        Location our_pos = Objects.requireNonNull(event.getTo()).clone();

        Material block_inside = our_pos.getBlock().getType();
        // Stepping down one block gives the block stood on, e.g. y 64.0 checks y 63.0.
        our_pos.setY(our_pos.getY() - 1);
        Material block_below = our_pos.getBlock().getType();

        if(block_inside == pl.mat || block_below == pl.mat) {
            pl.finished = true;
            pl.finish_time = System.currentTimeMillis();
            long newtime = pl.finish_time - RoundSystem.round_start_time;

            Bukkit.broadcastMessage("§4§l" + pl.ply.getDisplayName() + "§r§6 has found their block! (" + Utils.FancyMaterialName(pl.mat) + ", " + Utils.FancyTime(newtime) + ")");

            Boolean all_finished = true;
            for(int num = 0; num < Blockshuffle.all_players.size(); num++) {
                Blockshuffle.Contestant cur_pl = Blockshuffle.players.get(Blockshuffle.all_players.get(num));
                if(!cur_pl.finished) all_finished = false;
            }

            if(all_finished) {
                RoundSystem.RoundWon();

                Bukkit.broadcastMessage("§n All players found their blocks! restarting...");
                // newRound schedules a new timer and overwrites round_timer, so the old one must
                // be cancelled first or both would count down.
                RoundSystem.round_timer.cancel();
                RoundSystem.newRound();
            }
        }
    }


}
