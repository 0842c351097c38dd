/*
 * Checks Timer against the ratio-time clock: a 0.5 s timer has not expired at exactly 0.5 s but
 * has at 0.75 s, and a check that passes true restarts it.
 */
package com.gardaro.agent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gardaro.core.TimeManager;
import com.gardaro.core.TimeMode;
import org.junit.Test;

public class TimerTest {

    @Test
    public void expiresOnlyOnceMoreThanItsDurationHasPassedAndAutoResetRestartsIt() {
        TimeManager.setTimeMode(TimeMode.RATIO_TIME);
        TimeManager.resetTimeScale();
        Timer timer = new Timer(0.5f);
        timer.reset();
        TimeManager.advance(0.5f);
        assertFalse(timer.isExpired(false));
        TimeManager.advance(0.25f);
        assertTrue(timer.isExpired(true));
        // The check just before restarted the timer and no time has passed since, so it is not
        // expired; the next 0.75 s expires it again.
        assertFalse(timer.isExpired(false));
        TimeManager.advance(0.75f);
        assertTrue(timer.isExpired(false));
        assertTrue(timer.isExpired(false));
    }
}
