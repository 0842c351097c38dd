/*
 * Declares a single no-argument method that returns an Object.
 */
package com.gardaro.assets;

public interface Supplier {
    Object get();
}
