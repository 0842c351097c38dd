package com.gardaro.core;

/**
 * Run when a scene that carries an id is loaded: the handler is given the scene's id, then
 * refreshes.
 */
public final class SceneHooks {

    public interface SceneHandler {
        void consume(String sceneId);

        void refresh();
    }

    public SceneHandler handler;
}
