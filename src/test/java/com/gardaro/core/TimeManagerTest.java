/*
 * Checks that in ratio time with the scale reset, advancing 0.25 s sets the step to 0.25 s, as a
 * double and as a float, and adds 0.25 s to elapsed time.
 */
package com.gardaro.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeManagerTest {

    @Test
    public void ratioTimeStepFollowsTheFrameTimeScaled() {
        TimeManager.setTimeMode(TimeMode.RATIO_TIME);
        TimeManager.resetTimeScale();
        double before = TimeManager.getElapsed();
        TimeManager.advance(0.25f);
        assertEquals(0.25, TimeManager.getStep(), 1e-6);
        assertEquals(0.25f, TimeManager.getStepFloat(), 1e-6f);
        assertEquals(before + 0.25, TimeManager.getElapsed(), 1e-6);
    }
}
