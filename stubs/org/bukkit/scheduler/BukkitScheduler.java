// Bukkit 1.8 stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    // Each task's next tick and period; a period of 0 runs it once.
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long currentTick;

    /**
     * Returns no task id, unlike Bukkit's int.
     */
    public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        schedule(task, delay, 0);
    }

    void schedule(Runnable task, long delay, long period) {
        tasks.put(task, new long[]{currentTick + Math.max(delay, 1), period});
    }

    void cancel(Runnable task) {
        tasks.remove(task);
    }

    // Stand-in: the host's tick.
    public void tick() {
        currentTick++;
        for (Runnable task : new ArrayList<>(tasks.keySet())) {
            long[] timing = tasks.get(task);
            if (timing != null && timing[0] == currentTick) {
                if (timing[1] == 0) {
                    tasks.remove(task);
                }
                timing[0] += timing[1];
                task.run();
            }
        }
    }
}
