/*
 * Concrete TimedTask that adds nothing to the base defaults.
 */
package com.gardaro.purchase.timeout;

public final class SimpleTimedTask extends TimedTask{
}
