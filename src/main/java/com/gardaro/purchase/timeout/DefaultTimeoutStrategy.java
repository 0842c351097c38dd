/*
 * Default strategy that only keeps a reference to the task it was made for.
 */
package com.gardaro.purchase.timeout;

final class DefaultTimeoutStrategy implements TimeoutStrategy {

    final TimedTask timer;

    DefaultTimeoutStrategy(TimedTask timer) {
        this.timer = timer;
    }
}
