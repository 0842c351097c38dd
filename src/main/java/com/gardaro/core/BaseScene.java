package com.gardaro.core;

import com.badlogic.gdx.InputMultiplexer;

/**
 * A part of a screen: it draws itself each frame and takes input through its own multiplexer.
 */
public abstract class BaseScene {

    /** The input of this scene; subclasses add their processors to it. */
    public InputMultiplexer inputMultiplexer = new InputMultiplexer();

    /**
     * Draws one frame of delta seconds; a plain scene just calls render().
     */
    public void render(float delta) {
        render();
    }

    protected abstract void render();

    public abstract void resize(int width, int height);

    public abstract void dispose();

    /**
     * Called when the app is paused; named so as not to clash with libGDX Screen.pause.
     */
    public abstract void pause2();

    /**
     * Called when the app is resumed; named so as not to clash with libGDX Screen.resume.
     */
    public abstract void resume2();
}
