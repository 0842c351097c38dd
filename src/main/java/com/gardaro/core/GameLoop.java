package com.gardaro.core;

/**
 * Frame timing: a frame's time, capped at frameTimer.maxFrameTime, is spent in whole steps of the
 * stepper's time step; what is left over carries into the next frame.
 */
public final class GameLoop {

    public static final class FrameTimer {
        public float maxFrameTime = 0.25f;
    }

    public static final class Stepper {
        float timeStep = 1 / 60f;
        float accumulator;

        public void setTimeStep(float timeStep) {
            this.timeStep = timeStep;
        }
    }

    public final FrameTimer frameTimer = new FrameTimer();
    public final Stepper stepper = new Stepper();

    /**
     * The number of whole steps that this frame's time, with what was left over, covers.
     */
    final int steps(float delta) {
        stepper.accumulator += Math.min(delta, frameTimer.maxFrameTime);
        int steps = (int) (stepper.accumulator / stepper.timeStep);
        stepper.accumulator -= steps * stepper.timeStep;
        return steps;
    }
}
