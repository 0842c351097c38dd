/*
 * Runs a GameWorld on the GL thread with a 0.25 s fixed step and a 1 s frame cap. It counts the
 * runs of an updater task and tracks a body moving at 1 unit per second. This checks that each
 * update runs as many whole steps as its capped frame time covers and carries the leftover time
 * into the next update. It also checks that an update does nothing, not even advancing elapsed
 * time, while the clock is paused.
 */
package com.gardaro.core;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.GlThread;
import com.gardaro.lifecycle.OneShotTask;
import org.junit.Test;

public class GameWorldTest {

    static class Counting extends OneShotTask {
        int runs;

        @Override
        public void update() {
            runs++;
        }
    }

    @Test
    public void eachFrameRunsTheWholeStepsItsCappedTimeCoversUnlessPaused() throws Exception {
        GlThread.startGame();
        GlThread.call(() -> {
            GameContext.gameLoop.stepper.setTimeStep(0.25f);
            GameContext.gameLoop.frameTimer.maxFrameTime = 1f;
            GameWorld world = new GameWorld();
            GameContext.setWorld(world);
            Counting task = new Counting();
            GameContext.updaters.addTask(task);
            BodyDef def = new BodyDef();
            def.type = BodyDef.BodyType.DynamicBody;
            Body body = GameContext.physics.getWorld().createBody(def);
            body.setLinearVelocity(1, 0);

            // 0.5 s / 0.25 s gives 2 steps, and at 1 unit per second the body moves 0.5.
            world.update(0.5f);
            assertEquals(2, task.runs);
            assertEquals(0.5f, body.getPosition().x, 1e-4f);

            // Neither 0.125 s frame makes a step on its own; together they make one, so runs goes
            // from 2 to 3.
            world.update(0.125f);
            world.update(0.125f);
            assertEquals(3, task.runs);

            // 5 s is capped to 1 s, which is 4 steps: 3 + 4 = 7.
            world.update(5f);
            assertEquals(7, task.runs);

            double elapsed = TimeManager.getElapsed();
            GameContext.clock.pause();
            world.update(1f);
            assertEquals(7, task.runs);
            assertEquals(elapsed, TimeManager.getElapsed(), 0);
            GameContext.clock.resume();
            world.update(0.25f);
            assertEquals(8, task.runs);
            // Cancelled so the task does not go on running in frames of later tests on the same GL
            // thread.
            task.cancel();
            return null;
        });
    }
}
