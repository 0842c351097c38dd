package com.gardaro.common;

/**
 * Marks a collision handler's filter.
 */
public interface Filter {
}
