package com.gardaro.core;

/**
 * The running world, advanced and drawn once a frame by the screen that holds it: each whole
 * time step advances game time, steps the physics, updates the entities and ticks the game-wide
 * tasks; then the scene is drawn. It stands still while paused or while a scene loads.
 */
public class GameWorld implements Screen {

    boolean paused;
    boolean loading;

    @Override
    public void beginLoad() {
        loading = true;
    }

    @Override
    public void endLoad() {
        loading = false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void update(float delta) {
        if (loading) {
            return;
        }
        if (!paused) {
            float step = GameContext.gameLoop.stepper.timeStep;
            for (int i = GameContext.gameLoop.steps(delta); i > 0; i--) {
                TimeManager.advance(step);
                GameContext.physics.step(step);
                GameContext.context.world.runFrame();
                GameContext.updaters.tickAll();
            }
        }
        GameContext.renderer.render();
    }
}
