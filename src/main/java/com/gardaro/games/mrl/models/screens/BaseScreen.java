/*
 * Base for the screens that ScreenManager holds: a OneShotTask that never reports done and has no
 * payload. ScreenManager calls enter when switching to a screen and exit when leaving it, and
 * subclasses add their sounds to the AudioChannel.
 */
package com.gardaro.games.mrl.models.screens;

import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.audio.AudioChannel;
import com.gardaro.lifecycle.OneShotTask;

public abstract class BaseScreen extends OneShotTask {
    /**
     * Shared sound name: GameOverScreen and PlayerWinsScreen register their sound under it, and
     * PuzzleScreen.enter plays it.
     */
    static String SOUND_TAG = "screen sound";
    AudioChannel audioQueue = new AudioChannel();
    ScreenManager game;

    public BaseScreen(ScreenManager game) {
        this.game = game;
    }

    @Override
    public void update() {

    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final Object getPayload() {
        return null;
    }

    public abstract void enter(ObjectMap params);

    public abstract void exit();

    public void pauseScreen() {

    }

    public void resumeScreen() {
    }

}
