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
    public final long a(float volume) {
        // Returns the sound's id, which the channel later uses to stop this instance, loop it or
        // set its pitch.
        return sound.a(volume);
    }

    @Override
    public final void a() {
        sound.a();
        AssetService assets = GameContext.assets;
    }

    @Override
    public final void a(long soundId) {
        sound.a(soundId);
        AssetService assets = GameContext.assets;
    }

    @Override
    public final void a(long soundId, float pitch) {
        sound.a(soundId, pitch);
    }

    @Override
    public final void a(long soundId, boolean looping) {
        sound.a(soundId, looping);
    }

    @Override
    public final void load() {
        // Looked up in the shared asset service by the path picked for this play.
        this.sound = (Sound) GameContext.assets.get(this.path, Sound.class);
    }

    @Override
    public final void dispose() {
        // Disposes the Sound obtained from the asset service.
        sound.dispose();
    }
}
