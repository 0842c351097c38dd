/*
 * Plays a contact sound for as long as a beam keeps touching something. onContact sets a per-frame
 * flag and passes the reaction to applyContact. The final tick compares that flag with
 * soundPlaying, then either starts the sound or marks it stopped. It then runs updateContact
 * through update and clears the flag. For a frame's contact to count, onContact must run before
 * that frame's tick.
 */
package com.gardaro.games.mrl.behaviors;

import com.gardaro.agent.Behavior;
import com.gardaro.audio.AudioChannel;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.games.mrl.prefabs.BeamType;

abstract public class ContactSoundBehavior extends Behavior {

	/**
	 * The one key under which the four clips are registered and by which onSoundStart plays them,
	 * so both must use the same name.
	 */
	static String soundName = "contact_sound";
	AudioChannel sound = new AudioChannel();

	protected boolean soundPlaying = false;
	protected boolean contactThisFrame = false;

	public ContactSoundBehavior() {
		SoundDefinition contactSound = new SoundDefinition();
		contactSound.name = soundName;
		contactSound.soundNames.add("data/audio/effects/laser_contact_01.mp3");
		contactSound.soundNames.add("data/audio/effects/laser_contact_02.mp3");
		contactSound.soundNames.add("data/audio/effects/laser_contact_03.mp3");
		contactSound.soundNames.add("data/audio/effects/laser_contact_04.mp3");
		contactSound.volume = 0.25f;
		sound.addDefinition(contactSound);
	}

	protected abstract void applyContact(int reaction, BeamType beamType);

	protected abstract void updateContact();

	protected void onSoundStop() {
		soundPlaying = false;
	}

	protected void onSoundStart() {
		soundPlaying = true;
		sound.play(soundName);
	}

	@Override
	public final void tick() {
		if (contactThisFrame && !soundPlaying) {
			onSoundStart();
		} else if (!contactThisFrame && soundPlaying) {
			onSoundStop();
		}
		update();
		// Cleared after update so that a frame without onContact reads as no contact. With contact
		// in frame 1 and none in frame 2, the sound starts in frame 1's tick and is marked stopped
		// in frame 2's.
		contactThisFrame = false;
	}

	/**
	 * The per-tick hook: tick runs it after the sound check, while this frame's contact flag is
	 * still set.
	 */
	@Override
	public final void update() {
		updateContact();
	}

	public final void onContact(int amount, BeamType beamType) {
		contactThisFrame = true;
		applyContact(amount, beamType);
	}


}
