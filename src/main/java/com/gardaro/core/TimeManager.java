package com.gardaro.core;

public final class TimeManager {

    static double defaultStep = 0.01666666753590107;
    static float defaultStepFloat = 0.016666668F;
    static float timeScale = 1f;
    static double step = 0.01666666753590107;
    static float stepFloat = 0.016666668F;

    private static double elapsed = 0;
    private static TimeMode timeMode = TimeMode.RATIO_TIME;


    /**
     * @return The size of the game logic time increment.
     */
    public static double getStep() {
        return step;
    }

    /**
     * @return Total game time that has elapsed.
     */
    public static double getElapsed() {
        return elapsed;
    }

    /**
     * Passes the real time to the current time mode and advances the elapsed game time by one step.
     *
     * @param deltaTime The number of seconds that have elapsed.
     */
    public static void advance(float deltaTime) {
        timeMode.advance(deltaTime);
        elapsed += step;
    }


    public static void setTimeMode(TimeMode timeMode) {
        TimeManager.timeMode = timeMode;
    }

    public static float getStepFloat() {
        return stepFloat;
    }

    public static double getTimeScale() {
        return timeScale;
    }

    public static void resetTimeScale() {
        timeScale = 1f;
    }
}
