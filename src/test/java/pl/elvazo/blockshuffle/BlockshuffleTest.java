/*
 * Drives the plug-in end to end through a console that reads plugin.yml and enables it, then types
 * commands, places blocks and moves players while capturing all printed output. Each test gets a
 * new console and server. The game's state in Blockshuffle and RoundSystem is static and the
 * scheduler is shared, so every test that starts a game stops it again to cancel the round timer
 * and empty the player maps.
 */
package pl.elvazo.blockshuffle;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Console;

class BlockshuffleTest {
    private final PrintStream stdout = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Console console;

    @BeforeEach
    void load() throws Exception {
        System.setOut(new PrintStream(out, true));
        console = new Console();
    }

    @AfterEach
    void unload() {
        console.plugin.onDisable();
        System.setOut(stdout);
    }

    private String run(String... lines) throws ReflectiveOperationException {
        // Clearing the buffer first means the result holds only what these lines printed.
        out.reset();
        for (String line : lines) console.run(line);
        return out.toString();
    }

    private String tick(int secondsLeft) {
        // Setting seconds_left and calling run_timer once plays a single timer step on the test
        // thread, with no wait for the scheduler.
        RoundSystem.seconds_left = secondsLeft;
        out.reset();
        RoundSystem.run_timer();
        return out.toString();
    }

    private Blockshuffle.Contestant contestant(String name) {
        return Blockshuffle.players.get(console.server.players.get(name));
    }

    @Test
    void enableDeclaresCommandsThatReachTheirExecutors() throws Exception {
        // The console sender counts as an operator, so this reaches the executor registered for
        // the command.
        assertEquals("Block Shuffle's round length set to 30\n", run("blockshuffle_set_round_length 30"));
    }

    @Test
    void roundLengthIsSetByOperatorsOnly() throws Exception {
        // Nothing is printed both for a non-operator's call and for a console call that has no
        // argument.
        assertEquals("", run("join bob", "bob /blockshuffle_set_round_length 40", "blockshuffle_set_round_length"));
        assertEquals("[bob] Invalid arguments, please input a number\n",
                run("op bob", "bob /blockshuffle_set_round_length abc"));
        // As the expected text shows, a request of 5 is reported as 11.
        assertEquals("Block Shuffle's round length set to 11\n", run("bob /blockshuffle_set_round_length 5"));
    }

    @Test
    void startDealsEachPlayerABlockOnce() throws Exception {
        String said = run("join alice", "join bob", "op alice", "bob /blockshuffle_start", "alice /blockshuffle_start");
        for (String name : new String[] {"alice", "bob"}) {
            Blockshuffle.Contestant pl = contestant(name);
            assertTrue(Arrays.asList(BlockList.blocks).contains(pl.mat));
            assertTrue(said.contains("[" + name + "] §2You must find and stand on: §d§l" + Utils.FancyMaterialName(pl.mat)));
        }
        assertEquals("[alice] Block Shuffle is already running\n", run("alice /blockshuffle_start"));
        // A single queued task shows that the refused second start added no second round timer.
        assertEquals(1, Bukkit.getScheduler().mainThread.getQueue().size());
        run("blockshuffle_stop");
    }

    @Test
    void findingEveryBlockRanksAndRestarts() throws Exception {
        run("join alice", "join bob", "blockshuffle_start");
        Blockshuffle.Contestant alice = contestant("alice"), bob = contestant("bob");

        assertEquals("§4§lalice§r§6 has found their block! (" + Utils.FancyMaterialName(alice.mat) + ", 0:00)\n",
                run("setblock 0 63 0 " + alice.mat, "tp alice 0.5 64 0.5"));
        // Bob's block is at his own floored position: 9.2, 64.5 and -2.5 floor to 9, 64 and -3, so
        // a block at foot level is expected to count too.
        String said = run("setblock 9 64 -3 " + bob.mat, "tp bob 9.2 64.5 -2.5");
        assertTrue(said.startsWith("§4§lbob§r§6 has found their block! (" + Utils.FancyMaterialName(bob.mat) + ", 0:00)\n"
                + "1 - alice (0:00)\n2 - bob (0:00)\n§n All players found their blocks! restarting...\n[alice] \n"));
        run("blockshuffle_stop");
    }

    @Test
    void roundRunningOutWarnsThenFailsAndRestarts() throws Exception {
        run("join alice", "join bob", "blockshuffle_start");
        // Cancelling the scheduled timer leaves tick() as the only thing that advances the round,
        // so no scheduled step can print between assertions.
        RoundSystem.round_timer.cancel();
        run("setblock 0 63 0 " + contestant("alice").mat, "tp alice 0 64 0");
        Blockshuffle.Contestant bob = contestant("bob");

        // With 5 seconds set, the warning says 4, so run_timer counts down before it warns.
        assertEquals("[bob] §cYou have 4 seconds left!\n", tick(5));
        // At 1 second the round ends: Bob has not found his block, so he fails, and only Alice is
        // ranked.
        assertTrue(tick(1).startsWith("§l§4bob failed to find their block! (" + Utils.FancyMaterialName(bob.mat)
                + ")\n1 - alice (0:00)\n§n Restarting the round...\n[alice] \n"));
        run("blockshuffle_stop");
    }

    @Test
    void stopEndsTheGameAndMovesNoLongerCount() throws Exception {
        run("join alice", "blockshuffle_start");
        // Alice is not an operator, so her stop is ignored and only the console's stop prints. The
        // later tp prints nothing because stopping cleared the player map.
        String said = run("setblock 0 64 0 " + contestant("alice").mat, "alice /blockshuffle_stop", "blockshuffle_stop", "tp alice 0 64 0");
        assertEquals("Block Shuffle has stopped!\n", said);
        // Cancelled tasks leave the queue because the scheduler removes them on cancel.
        assertTrue(Bukkit.getScheduler().mainThread.getQueue().isEmpty());
        assertEquals("Block Shuffle is not running\n", run("blockshuffle_stop"));
    }

    @Test
    void fancyTimeCountsWholeSecondsAndMinutes() {
        // Seconds are truncated, not rounded: 59999 ms gives 0:59, and 125000 ms is 125 s, which
        // is 2 minutes and 5 seconds.
        long[] ms = {1000, 5000, 59999, 60000, 61000, 125000};
        String[] shown = {"0:01", "0:05", "0:59", "1:00", "1:01", "2:05"};
        for (int i = 0; i < ms.length; i++) assertEquals(shown[i], Utils.FancyTime(ms[i]));
    }
}
