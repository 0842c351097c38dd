package com.gardaro.b.render;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.ar;
import com.badlogic.gdx.math.ac;
import com.gardaro.core.GameContext;
import com.gardaro.audio.AudioChannel;
import com.gardaro.audio.SoundDefinition;

/**
 * Sprite that renders the frames of an animation.
 */
public final class AnimatedSprite extends BodySprite {
	/**
	 * Holds the single animation sound, added only when the load spec names at least one sound.
	 */
	AudioChannel sounds = new AudioChannel();
	a_2 animation;
	float elapsed = 0;

	private AnimatedSprite(a_2 animation) {
		this.animation = animation;

	}

	public AnimatedSprite(a_2 animation, LoadSpec spec) {
		this(animation);
		if (spec.soundNames.size() > 0) {
			SoundDefinition ad = new SoundDefinition();
			ad.soundNames = spec.soundNames;
			ad.volume = spec.soundVolume;
			ad.name = "ANIMATION_SOUND";
			ad.playMode = spec.soundPlayMode;
			sounds.addDefinition(ad);
		}
	}

	/**
	 * The angle is ignored. Every call adds one time step to elapsed, so calling this twice per
	 * draw plays the animation twice as fast.
	 */
	@Override
	public final ar getFrame(float angle) {
		elapsed += GameContext.timeManager.getStep();
		float stateTime = elapsed;
		int frameNumber;
		// A single frame always shows index 0 and leaves the stored c_3 and d untouched.
		if (animation.a.length == 1) {
			frameNumber = 0;
		} else {
			// Example: b = 0.1 and elapsed = 0.35 gives frame 3.
			frameNumber = (int) (stateTime / animation.b);
			switch (animation.e) {
				case NORMAL:
					frameNumber = Math.min(animation.a.length - 1, frameNumber);
					break;
				case LOOP:
					frameNumber %= animation.a.length;
					break;
				case LOOP_PINGPONG:
					// The period is 2n - 2, so the last and first frames are not repeated. With 4
					// frames, 0..5 maps to 0,1,2,3,2,1.
					frameNumber %= animation.a.length * 2 - 2;
					if (frameNumber >= animation.a.length) {
						frameNumber = animation.a.length - 2 - (frameNumber - animation.a.length);
					}
					break;
				case LOOP_RANDOM:
					// Picks a new frame through ac.a only when the slot index from the previous
					// call's time differs. Otherwise it keeps the last choice for the rest of the
					// slot.
					if ((int) (animation.d / animation.b) != frameNumber) {
						frameNumber = ac.a(animation.a.length - 1);
						break;
					}
					frameNumber = animation.c_3;
					break;
				case REVERSED:
					// Clamps at frame 0 once the time runs past the start.
					frameNumber = Math.max(animation.a.length - frameNumber - 1, 0);
					break;
				case LOOP_REVERSED: {
					int loopFrame = frameNumber % animation.a.length;
					frameNumber = animation.a.length - loopFrame - 1;
					break;
				}
				default:
					break;
			}
			animation.c_3 = frameNumber;
			animation.d = stateTime;
		}
		return animation.a[frameNumber];
	}

	/**
	 * Leaves elapsed as it is; only restart() rewinds it.
	 */
	@Override
	public final void reset() {
	}

	@Override
	public final void dispose() {
		super.dispose();
		sounds.dispose();
	}

	/**
	 * This ignores the play mode. With 4 frames and b = 0.1 it turns true from elapsed 0.4, even
	 * when looping.
	 */
	public final boolean isFinished() {
		int frameNumber = (int) (elapsed / animation.b);
		return animation.a.length - 1 < frameNumber;
	}

	public final void restart() {
		elapsed = 0;
		sounds.play("ANIMATION_SOUND");
	}
}
