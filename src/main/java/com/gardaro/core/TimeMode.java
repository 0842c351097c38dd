package com.gardaro.core;

/**
 * How TimeManager turns real frame time into the game logic step.
 */
public enum TimeMode {

    /** The step follows real time: the frame time times the time scale. */
    RATIO_TIME {
        @Override
        void advance(float deltaTime) {
            TimeManager.step = deltaTime * TimeManager.timeScale;
            TimeManager.stepFloat = (float) TimeManager.step;
        }
    };

    abstract void advance(float deltaTime);
}
