/*
 * Plays one background music track from an internal file. load releases any earlier track, opens
 * the new one at the effective volume and registers the player as its completion listener. As a
 * result, finished goes false on play and returns to true when the track ends. Json saves and
 * restores only musicPath; reading it creates no Music, so load must run before play.
 */
package com.gardaro.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.Json.Serializable;
import com.badlogic.gdx.utils.JsonValue;

public final class MusicPlayer implements Music.OnCompletionListener, Disposable, Serializable {
    String musicPath;
    Music music;
    private float volume = .2f;
    private boolean muted = false;
    /**
     * True until play is called, since nothing is playing at first.
     */
    public boolean finished = true;

    private float effectiveVolume() {
        if (muted) {
            return 0f;
        }
        return volume;
    }

    @Override
    public final void onCompletion(Music music) {
        finished = true;
    }

    public final void setVolume(float vol) {
        // The volume is stored even when no track is loaded, so the next load picks it up.
        volume = vol;
        if (music != null) {
            music.setVolume(effectiveVolume());
        }
    }

    @Override
    public final void write(Json json) {
        if (musicPath != null) {
            json.writeValue("musicPath", musicPath);
        }
    }

    @Override
    public final void read(Json json, JsonValue jsonData) {
        if (jsonData.get("musicPath") != null) {
            musicPath = jsonData.getString("musicPath");
        }
    }

    public final void load(String name) {
        disposeMusic();
        musicPath = name;
        music = Gdx.audio.newMusic(Gdx.files.internal(musicPath));
        music.setVolume(effectiveVolume());
        music.setOnCompletionListener(this);
    }

    public final void play() {
        finished = false;
        music.play();
    }

    public final void stop() {
        if (music != null) {
            music.stop();
        }
    }

    public final void disposeMusic() {
        if (music != null) {
            music.stop();
            music.dispose();
        }
    }

    @Override
    public final void dispose() {
        if (music != null) {
            music.stop();
            music.dispose();
        }
    }
}
