package com.gardaro.core;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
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
        GameContext.app = this;
        GameContext.sceneManager = this;
        GameContext.screens = this;
        GameContext.input = this;
        GameContext.context.init();
        GameContext.physics.reset();
        GameContext.renderer.batch = new SpriteBatch();
        GameContext.renderer.init();
    }

    /**
     * The level the current screen runs.
     */
    public GameContext2 current() {
        return GameContext.context;
    }

    @Override
    public BaseScreen getScreen() {
        return (BaseScreen) super.getScreen();
    }

    /**
     * The current screen's input, which the app passes its events to.
     */
    public InputMultiplexer getMultiplexer() {
        return getScreen().inputMultiplexer;
    }

    /**
     * Stops all input until reset.
     */
    public void suspend() {
        Gdx.input.setInputProcessor(null);
    }

    public void reset() {
        Gdx.input.setInputProcessor(getMultiplexer());
    }
}
