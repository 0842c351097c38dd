package com.gardaro.core;

import com.badlogic.gdx.InputProcessor;

/**
 * Takes the input of a screen. An event a subclass does not handle goes on to the processors after
 * it, unless this listener is blocking.
 */
public abstract class TouchListener implements InputProcessor {

    /**
     * Whether the events this listener does not handle stop here.
     */
    public abstract boolean isBlocking();

    @Override
    public boolean keyDown(int keycode) {
        return isBlocking();
    }

    @Override
    public boolean keyUp(int keycode) {
        return isBlocking();
    }

    @Override
    public boolean keyTyped(char character) {
        return isBlocking();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return isBlocking();
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return isBlocking();
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return isBlocking();
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return isBlocking();
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return isBlocking();
    }
}
