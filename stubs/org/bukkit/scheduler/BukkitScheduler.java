// Stand-in for the Bukkit API: the server thread runs console lines and tasks in turn; a tick is 50 ms.
package org.bukkit.scheduler;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    public final ScheduledThreadPoolExecutor mainThread = new ScheduledThreadPoolExecutor(1);

    {
        mainThread.setRemoveOnCancelPolicy(true);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        // A run that throws stops later runs, unlike Bukkit.
        Future<?> future = mainThread.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
        return () -> future.cancel(false);
    }
}
