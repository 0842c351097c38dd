/*
 * Plays the boss force-field hum while the contact sound is active. The constructor registers a
 * looping definition at volume 7. onSoundStart starts it, and onSoundStop stops whatever sound the
 * channel is playing. While soundPlaying is set, updateContact also replays the inherited sound
 * each time the 0.3-second timer expires. Contacts carry no data for this behavior.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.gardaro.agent.Timer;
import com.gardaro.audio.AudioChannel;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.games.mrl.prefabs.BeamType;

public final class ForceFieldSound extends ContactSoundBehavior {


    static String SOUND_NAME = "ffsound";
    AudioChannel soundPlayer = new AudioChannel();
    Timer playTimer = new Timer(0.3f);

    public ForceFieldSound() {
        SoundDefinition sd = new SoundDefinition();
        sd.name = SOUND_NAME;
        sd.soundNames.add("data/audio/effects/boss_force_field.mp3");
        sd.playMode = Animation.PlayMode.LOOP;
        sd.volume = 7;
        soundPlayer.addDefinition(sd);
    }

    @Override
    public final void applyContact(int amount, BeamType type) {

    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    protected final void onSoundStop() {
        super.onSoundStop();
        // current is null before anything has played, so the stop call is guarded.
        if (soundPlayer.current != null) {
            soundPlayer.current.stop();
        }
    }

    @Override
    public final Object copy() {
        return new ForceFieldSound();
    }

    @Override
    protected final void onSoundStart() {
        super.onSoundStart();
        soundPlayer.play(SOUND_NAME);
    }

    @Override
    public final void updateContact() {
        if (soundPlaying && playTimer.isExpired(true)) {
            sound.play(soundName);
        }
    }
}
