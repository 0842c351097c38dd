/*
 * Adapts a streamed libGDX Music to the Sound interface used by AudioChannel. Each clip has one
 * Music, so every id returned is 1 and id arguments are ignored. load replaces the stream with a
 * fresh one from the internal file at path, and it must run before any playback call.
 */
package com.gardaro.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

final class MusicClip extends AudioClip {
    Music music;

    public MusicClip(SoundDefinition definition) {
        super(definition);
    }

    @Override
    public final long play(float volume) {
        music.setVolume(volume);
        music.play();
        return 1L;
    }

    @Override
    public final void stop() {
        music.stop();
    }

    @Override
    public final void stop(long soundId) {
        music.stop();
    }

    @Override
    public final void setPitch(long soundId, float pitch) {
    }

    @Override
    public final void setLooping(long soundId, boolean looping) {
        music.setLooping(looping);
    }

    // The rest of the Sound interface, all on the one Music playback; the id is ignored.
    @Override
    public final long play() {
        music.play();
        return 1L;
    }

    @Override
    public final long play(float volume, float pitch, float pan) {
        // Pitch is dropped; pan and volume are set together through setPan.
        music.setPan(pan, volume);
        music.play();
        return 1L;
    }

    @Override
    public final long loop() {
        music.setLooping(true);
        music.play();
        return 1L;
    }

    @Override
    public final long loop(float volume) {
        music.setVolume(volume);
        music.setLooping(true);
        music.play();
        return 1L;
    }

    @Override
    public final long loop(float volume, float pitch, float pan) {
        music.setPan(pan, volume);
        music.setLooping(true);
        music.play();
        return 1L;
    }

    @Override
    public final void pause() {
        music.pause();
    }

    @Override
    public final void resume() {
        music.play();
    }

    @Override
    public final void pause(long soundId) {
        music.pause();
    }

    @Override
    public final void resume(long soundId) {
        music.play();
    }

    @Override
    public final void setVolume(long soundId, float volume) {
        music.setVolume(volume);
    }

    @Override
    public final void setPan(long soundId, float pan, float volume) {
        music.setPan(pan, volume);
    }

    @Override
    public final void load() {
        // The previous stream is disposed first. Reloading on each AudioChannel play therefore
        // releases it, and the clip starts from a new stream.
        if (this.music != null) {
            this.music.dispose();
        }
        this.music = Gdx.audio.newMusic(Gdx.files.internal(this.path));
    }

    @Override
    public final void dispose() {
        music.dispose();
    }
}
