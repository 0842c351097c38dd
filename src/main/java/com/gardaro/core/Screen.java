package com.gardaro.core;

/**
 * What a SceneLoader loads a scene into; it is told when the load begins and when it ends.
 */
public interface Screen {

    void beginLoad();

    void endLoad();
}
