/*
 * Checks Scheduler's task handling through Counting, a task that counts its update calls. A task
 * runs once per tickAll until it is cancelled or removed by name. A copied Scheduler holds new
 * task objects that run apart from the originals.
 */
package com.gardaro.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SchedulerTest {

    /**
     * Counts update calls so each test can read from runs how many ticks reached the task; copy
     * returns a new Counting, so a copy starts at zero runs.
     */
    static class Counting extends OneShotTask {
        int runs;

        @Override
        public void update() {
            runs++;
        }

        @Override
        public Object copy() {
            return new Counting();
        }
    }

    @Test
    public void taskRunsEachTickUntilCancelledThenLeaves() {
        Scheduler scheduler = new Scheduler();
        Counting task = new Counting();
        scheduler.addTask(task);
        scheduler.tickAll();
        scheduler.tickAll();
        assertEquals(2, task.runs);

        task.cancel();
        assertTrue(task.isDone());
        // After cancel, two more ticks leave runs at 2 and tasks.size at 0, so a cancelled task is
        // both skipped and dropped from the scheduler.
        scheduler.tickAll();
        scheduler.tickAll();
        assertEquals(2, task.runs);
        assertEquals(0, scheduler.tasks.size);
    }

    @Test
    public void namedTaskStopsOnceRemovedByName() {
        Scheduler scheduler = new Scheduler();
        Counting task = new Counting();
        scheduler.addNamedTask("spin", task);
        scheduler.tickAll();
        // Removing by the name given to addNamedTask stops the task, so only the one tick before
        // removal counts.
        scheduler.removeTask("spin");
        scheduler.tickAll();
        assertEquals(1, task.runs);
    }

    @Test
    public void copyHoldsFreshCopiesOfEveryTask() {
        Scheduler scheduler = new Scheduler();
        Counting plain = new Counting();
        scheduler.addTask(plain);
        scheduler.addNamedTask("named", new Counting());
        Scheduler copy = scheduler.copy();
        assertEquals(2, copy.collectTasks().size);
        assertNotSame(plain, copy.pendingTasks.first());
        // Ticking the copy leaves plain.runs at 0, which shows the copy's tasks are separate
        // objects from the originals.
        copy.tickAll();
        assertEquals(0, plain.runs);
    }
}
