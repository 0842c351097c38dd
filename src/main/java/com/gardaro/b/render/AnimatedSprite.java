package com.gardaro.b.render;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
	Animation<TextureRegion> animation;
	float elapsed = 0;

	private AnimatedSprite(Animation<TextureRegion> animation) {
		this.animation = animation;

	}

	public AnimatedSprite(Animation<TextureRegion> animation, LoadSpec spec) {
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
	public final TextureRegion getFrame(float angle) {
		elapsed += GameContext.timeManager.getStep();
		float stateTime = elapsed;
		// Animation.getKeyFrame applies the play mode (NORMAL clamps at the last frame, LOOP wraps,
		// LOOP_PINGPONG runs 0,1,2,3,2,1 for 4 frames, LOOP_RANDOM keeps its pick for the rest of a
		// frame slot, REVERSED clamps at frame 0); a single frame always shows index 0.
		return animation.getKeyFrame(stateTime);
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
	 * This ignores the play mode. With 4 frames and a frame duration of 0.1 it turns true from
	 * elapsed 0.4, even when looping.
	 */
	public final boolean isFinished() {
		return animation.isAnimationFinished(elapsed);
	}

	public final void restart() {
		elapsed = 0;
		sounds.play("ANIMATION_SOUND");
	}
}
