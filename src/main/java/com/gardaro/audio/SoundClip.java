/*
 * Adapts a libGDX Sound fetched from GameContext.assets to the AudioClip contract. Unlike
 * MusicClip, each play returns the Sound's own instance id. Several playbacks of one clip can
 * therefore overlap and be stopped, looped or pitched one by one.
 */
package com.gardaro.audio;

import com.badlogic.gdx.audio.Sound;
import com.gardaro.core.GameContext;
import com.gardaro.resources.AssetService;

final class SoundClip extends AudioClip {
    Sound sound;

    SoundClip(SoundDefinition definition) {
        super(definition);
    }

    @Override
    public final long play(float volume) {
        // AudioChannel keeps the returned id to stop, loop and pitch this one playback.
        return sound.play(volume);
    }

    @Override
    public final void stop() {
        sound.stop();
        AssetService assets = GameContext.assets;
    }

    @Override
    public final void stop(long soundId) {
        sound.stop(soundId);
        AssetService assets = GameContext.assets;
    }

    @Override
    public final void setPitch(long soundId, float pitch) {
        // AudioChannel passes the game time scale here, so a scale of 0.5 sets pitch 0.5 on this
        // instance.
        sound.setPitch(soundId, pitch);
    }

    @Override
    public final void setLooping(long soundId, boolean looping) {
        sound.setLooping(soundId, looping);
    }

    // The rest of the Sound interface, passed on to the Sound as they are.
    @Override
    public final long play() {
        return sound.play();
    }

    @Override
    public final long play(float volume, float pitch, float pan) {
        return sound.play(volume, pitch, pan);
    }

    @Override
    public final long loop() {
        return sound.loop();
    }

    @Override
    public final long loop(float volume) {
        return sound.loop(volume);
    }

    @Override
    public final long loop(float volume, float pitch, float pan) {
        return sound.loop(volume, pitch, pan);
    }

    @Override
    public final void pause() {
        sound.pause();
    }

    @Override
    public final void resume() {
        sound.resume();
    }

    @Override
    public final void pause(long soundId) {
        sound.pause(soundId);
    }

    @Override
    public final void resume(long soundId) {
        sound.resume(soundId);
    }

    @Override
    public final void setVolume(long soundId, float volume) {
        sound.setVolume(soundId, volume);
    }

    @Override
    public final void setPan(long soundId, float pan, float volume) {
        sound.setPan(soundId, pan, volume);
    }

    @Override
    public final void load() {
        // The lookup uses the current path, so after each random pick in AudioChannel the clip may
        // switch to a different Sound.
        this.sound = GameContext.assets.get(this.path, Sound.class);
    }

    @Override
    public final void dispose() {
        sound.dispose();
    }
}
