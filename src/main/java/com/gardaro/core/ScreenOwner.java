package com.gardaro.core;

/**
 * Shows scenes over itself, such as a curtain that covers it while a level loads.
 */
public interface ScreenOwner {

    /**
     * Shows the scene over the ones already shown; it gets input before them.
     */
    void addActor(BaseScene scene);

    void removeActor(BaseScene scene);
}
