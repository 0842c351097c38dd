package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.gardaro.agent.Behavior;
import com.gardaro.agent.Timer;
import com.gardaro.b.k.colour.ColourHolder;

import box2dLight.Light;

/**
 * Briefly tints the lights of the world, sets their reach, or both, then restores them when the
 * fade timer runs out.
 */
public final class SpriteTintBehavior extends Behavior {

	Color tint;
	float fadeDuration = 0.3f;
	float brightenAmount = -1f;
	float flashAmount = -1f;

	/**
	 * Reaches saved in apply(), one per light in colourHolders order; tick() reads them back by
	 * the same index, so the holder list must not change in between.
	 */
	private Array savedValues = new Array();

	Timer fadeTimer;
	boolean active = false;

	public SpriteTintBehavior() {
		fadeTimer = new Timer(fadeDuration);
	}

	@Override
	public final void update() {
		if(!active){
			return;
		}
		if (fadeTimer.isExpired(false)) {
			Array<ColourHolder> colourHolders = world.physics.collectHandlers();
			for (int i = 0; i < colourHolders.size; i++) {
				ColourHolder h = colourHolders.get(i);
				Light sprite = h.tint;

				// restore each light's own colour and the reach saved in apply()
				if (tint != null || brightenAmount>-1f) {
					h.tint.setColor(h.colour);
				}

				if (flashAmount>-1f) {
					sprite.setDistance((float)savedValues.get(i));
				}

			}
			active = false;
		}
	}

	/**
	 * Ignored while an effect is active. A flashAmount of -1 or a null tint leaves that part
	 * untouched; e.g. apply(0.5f, null, 0.2f) sets every reach to 0.5 and restores it after 0.2.
	 */
	public final void apply(float flashAmount, Color tint, float fadeDuration) {
		if (!active) {
			this.flashAmount = flashAmount;
			this.tint = tint;
			this.brightenAmount = -1f;
			this.fadeDuration = fadeDuration;
			savedValues.clear();

			for (ColourHolder h : (Iterable<ColourHolder>) world.physics.collectHandlers()) {
				Light sprite = h.tint;
				if (this.tint!=null) {
					sprite.setColor(tint);
				} else if (this.brightenAmount>-1f) {
					Color colour = new Color(sprite.getColor());
					// Each channel is capped at 1, e.g. r 0.8 plus 0.3 gives 1.
					colour.r = Math.min(1f, colour.r + brightenAmount);
					colour.g = Math.min(1f, colour.g + brightenAmount);
					colour.b = Math.min(1f, colour.b + brightenAmount);
					sprite.setColor(colour);
				}
				if (this.flashAmount>-1f) {
					float sv = sprite.getDistance();
					sprite.setDistance(this.flashAmount);
					savedValues.add(sv);
				}
			}
			active = true;
			// The duration is set before the reset so this run uses the new period.
			fadeTimer.duration = this.fadeDuration;
			fadeTimer.reset();
		}
	}

	@Override
	public final boolean isDone() {
		return false;
	}

	@Override
	public final Object copy() {
		return new SpriteTintBehavior();
	}
}
