/*
 * Groups the background music player with the effect sound controller.
 */
package com.gardaro.audio;

public final class AudioLibrary {

    public static int maxInstances = 100;
    public MusicPlayer music = new MusicPlayer();
    public SoundController sound = new SoundController();

}
