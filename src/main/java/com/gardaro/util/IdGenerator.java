package com.gardaro.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Unique ids for entities spawned at run time.
 */
public final class IdGenerator {

    private static final AtomicLong next = new AtomicLong();

    public static Object next() {
        return "id" + next.incrementAndGet();
    }
}
