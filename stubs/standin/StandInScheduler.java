// Stand-in for a Bukkit server (no registry serves one): just enough host for this plug-in to run.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Runs each task on the tick it is due; the server ticks 20 times a second. */
public class StandInScheduler implements BukkitScheduler {
    private final List<Task> tasks = new ArrayList<Task>();
    private long currentTick;
    private int nextId = 1;

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return runTaskTimer(plugin, task, delay, -1);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        // The plug-in is not checked, so a null or disabled one is accepted where Bukkit refuses
        // it.
        Task t = new Task(task, currentTick + Math.max(1, delay), period);
        tasks.add(t);
        return t;
    }

    void tick() {
        currentTick++;
        for (Task t : new ArrayList<Task>(tasks)) {
            if (!tasks.contains(t) || t.due > currentTick) {
                continue;
            }
            // A period of 0 runs once here; Bukkit treats it as 1 and repeats every tick.
            if (t.period > 0) {
                t.due += t.period;
            } else {
                tasks.remove(t);
            }
            try {
                t.runnable.run();
            } catch (Throwable e) {
                System.out.println("Task #" + t.id + " generated an exception");
                e.printStackTrace(System.out);
            }
        }
    }

    void cancelTasks() {
        tasks.clear();
    }

    private class Task implements BukkitTask {
        private final int id = nextId++;
        private final Runnable runnable;
        private final long period;
        private long due;

        Task(Runnable runnable, long due, long period) {
            this.runnable = runnable;
            this.due = due;
            this.period = period;
        }

        public int getTaskId() {
            return id;
        }

        public void cancel() {
            tasks.remove(this);
        }
    }
}
