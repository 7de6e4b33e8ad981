// Stand-in for Bukkit.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(task, currentTick + Math.max(delay, 1), period);
        tasks.add(scheduled);
        return scheduled;
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return runTaskTimer(plugin, task, delay, 0); }

    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            tasks.removeIf(task -> task.cancelled);
            for (BukkitTask task : new ArrayList<>(tasks)) {
                if (task.nextTick == currentTick) {
                    task.task.run();
                    task.nextTick += task.period;
                    // Period 0 makes a one-shot task here; Bukkit runs a timer with period 0 every
                    // tick.
                    task.cancelled |= task.period == 0;
                }
            }
        }
    }
}
