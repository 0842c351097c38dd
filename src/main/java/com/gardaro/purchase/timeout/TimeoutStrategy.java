/*
 * Marker interface with no methods, implemented by DefaultTimeoutStrategy.
 */
package com.gardaro.purchase.timeout;

public interface TimeoutStrategy {


}
