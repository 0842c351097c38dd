/*
 * Integer code for a timed task's starting state, zero.
 */
package com.gardaro.purchase.timeout;

/**
 * TimedTask.state.
 */
public final class TaskState {
    public static final int INITIAL = 0;
}
