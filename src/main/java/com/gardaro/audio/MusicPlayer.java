package com.gardaro.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.j;
import com.badlogic.gdx.utils.p;
import com.badlogic.gdx.utils.s;
import com.badlogic.gdx.utils.v;

public final class MusicPlayer implements Music.OnCompletionListener, j, s {
    String musicPath;
    Music music;
    private float volume = .2f;
    private boolean muted = false;
    public boolean finished = true;

    /**
     * Mute takes priority, and the stored volume is kept unchanged while muted.
     */
    private float effectiveVolume() {
        if (muted) {
            return 0f;
        }
        return volume;
    }

    /**
     * Completion callback: marks the current track as finished.
     */
    @Override
    public final void a() {
        finished = true;
    }

    /**
     * Applies at once to a loaded track, and to later plays through effectiveVolume.
     */
    public final void setVolume(float vol) {
        volume = vol;
        if (music != null) {
            music.a(effectiveVolume());
        }
    }

    /**
     * Only the path is written; volume, mute state and finished are not saved.
     */
    @Override
    public final void a(p json) {
        if (musicPath != null) {
            json.writeValue("musicPath", musicPath);
        }
    }

    @Override
    public final void a(p json, v jsonData) {
        if (jsonData.a("musicPath") != null) {
            musicPath = jsonData.c("musicPath");
        }
    }

    /**
     * Releases the previous track before loading the new one.
     */
    public final void play(String name) {
        disposeMusic();
        musicPath = name;
        music = Gdx.audio.b(Gdx.files.b(musicPath));
        music.a(effectiveVolume());
        music.a(this);
    }

    public final void stop() {
        finished = false;
        music.a();
    }

    public final void disposeMusic() {
        if (music != null) {
            music.b();
            music.dispose();
        }
    }

    @Override
    public final void dispose() {
        if (music != null) {
            music.b();
            music.dispose();
        }
    }
}
