/*
 * Mutable throttle state shared by every file registered together: the last start time and the
 * minimum gap, 0.1 by default.
 */
package com.gardaro.audio;

final class PlaybackCooldown {

    final SoundController owner;
    public double lastPlayed;
    public double minInterval;

    public PlaybackCooldown(SoundController owner) {
        this.owner = owner;
        this.lastPlayed = 0;
        this.minInterval = .1f;
    }

}
