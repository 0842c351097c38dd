/*
 * Holds one mutable public count, 10 unless a constructor argument replaces it.
 */
package com.gardaro.games.mrl.models;

public final class Counter {
    public int count = 10;

    public Counter() {
    }

    public Counter(int count) {
        this.count = count;
    }
}
