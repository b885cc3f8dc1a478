/*
 * Runs a polling loop over ScheduledTask objects held in a map keyed by getKey(). start sets
 * running and starts the ticker, and onTick then runs runLoop until stop clears running. tasksLock
 * guards the map, and stateLock guards the running flag.
 */
package app.net2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class TaskScheduler implements Tickable {
    public Map tasks = new HashMap();
    public boolean running = false;
    public ReentrantLock tasksLock = new ReentrantLock();
    public ReentrantLock stateLock = new ReentrantLock();
    public SchedulerTicker ticker = new SchedulerTicker(this, null);

    public void addTask(ScheduledTask scheduledTask) {
        // init runs before the task becomes visible to the loop, and a task with an existing key
        // replaces the old one.
        scheduledTask.init();
        tasksLock.lock();
        tasks.put(scheduledTask.getKey(), scheduledTask);
        tasksLock.unlock();
    }

    public boolean isRunning() {
        stateLock.lock();
        boolean result = running;
        stateLock.unlock();
        return result;
    }

    public void start() {
        if (isRunning()) {
            return;
        }
        stateLock.lock();
        running = true;
        stateLock.unlock();
        ticker.start();
    }

    public void stop() {
        if (!isRunning()) {
            return;
        }
        stateLock.lock();
        running = false;
        stateLock.unlock();
        ticker.stop();
    }

    // Result 1 runs the task, 2 removes it
    public final void runLoop() {
        while (isRunning()) {
            // One timestamp per pass is handed to every task's update and execute calls.
            long now = Clock.now();
            tasksLock.lock();
            // Working from a snapshot of the keys lets the map change during the pass; tasks
            // removed in the meantime come back null and are skipped.
            List keys = MapKeys.keys(tasks);
            tasksLock.unlock();
            if (keys != null) {
                for (Object key : keys) {
                    tasksLock.lock();
                    ScheduledTask scheduledTask = (ScheduledTask) tasks.get(key);
                    tasksLock.unlock();
                    if (scheduledTask != null) {
                        switch (scheduledTask.update(now)) {
                            case 1:
                                scheduledTask.execute(now);
                                break;
                            case 2:
                                tasksLock.lock();
                                // The two-argument remove deletes the entry only if the key still
                                // maps to this task, so a replacement added under the same key
                                // survives.
                                tasks.remove(key, scheduledTask);
                                tasksLock.unlock();
                                break;
                        }
                    }
                }
            }
            ClientStateTracker.sleep(1);
        }
    }


    @Override
    public void onTick(Object arg) {
        // Returns only after stop clears running, and the flag is read once per pass.
        runLoop();
    }
}
