package com.gardaro.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

final class MusicClip extends AudioClip {
    Music music;

    public MusicClip(SoundDefinition definition) {
        super(definition);
    }

    @Override
    public final long a(float volume) {
        music.a(volume);
        music.a();
        // Always returns the same id, since a Music holds one playback and ignores the ids passed
        // back.
        return 1L;
    }

    @Override
    public final void a() {
        music.b();
    }

    @Override
    public final void a(long soundId) {
        music.b();
    }

    @Override
    public final void a(long soundId, float pitch) {
    }

    @Override
    public final void a(long soundId, boolean looping) {
        music.a(looping);
    }

    @Override
    public final void load() {
        this.music = Gdx.audio.b(Gdx.files.b(this.path));
    }

    @Override
    public final void dispose() {
        music.dispose();
    }
}
