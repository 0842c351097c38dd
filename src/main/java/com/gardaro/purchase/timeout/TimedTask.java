/*
 * Holds a task's start time, a 20000 ms timeout, a strategy, an active flag and a state. The
 * constructor fills all of them from the current wall-clock time and fixed defaults, and
 * setStrategy replaces the default strategy.
 */
package com.gardaro.purchase.timeout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TimedTask {

    Logger log = LoggerFactory.getLogger(TimedTask.class);

    long startTime;

    long timeoutMillis;

    protected TimeoutStrategy strategy;

    boolean active;

    protected int state;

    public TimedTask() {
        this.startTime = System.currentTimeMillis();
        this.timeoutMillis = 20000;
        this.strategy = new DefaultTimeoutStrategy(this);
        this.active = true;
        this.state = TaskState.INITIAL;
    }

    public final void setStrategy(TimeoutStrategy strategy){
        this.strategy = strategy;
    }


}
