package com.gardaro.core;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The application: it finishes the engine's services once GL is there, and shows one screen at a
 * time (setScreen).
 */
public abstract class BaseGame extends Game {

    /**
     * Builds the services that need GL or the running level: the level's agent root first, since
     * the renderer draws its agents, then the physics world, the sprite batch and the renderer.
     */
    @Override
    public void create() {
        GameContext.context.init();
        GameContext.physics.reset();
        GameContext.renderer.batch = new SpriteBatch();
        GameContext.renderer.init();
    }
}
