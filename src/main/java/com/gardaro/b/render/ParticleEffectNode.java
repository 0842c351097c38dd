package com.gardaro.b.render;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Vector2;
import com.gardaro.core.GameContext;
import com.gardaro.core.TimeManager;
import com.gardaro.physics2.PhysicsMath;

/**
 * Renders a particle effect at the position of the entity's physics body, offset by {@link Renderable#position}.
 */
public final class ParticleEffectNode extends Renderable {

	public ParticleEffect emitters;

	public boolean restartOnFinish;
	public boolean tinted = false;
	/**
	 * All emitters share this one array, and it is overwritten with the resolved tint on each
	 * draw.
	 */
	float[] tint2 = {
			tint.r,
			tint.g,
			tint.b,
			tint.a
	};

	public ParticleEffectNode(ParticleEffect simpleParticleEffect) {
		emitters = simpleParticleEffect;
		ParticleEffect effect = emitters;
		for (int i = 0, n = effect.getEmitters().size; i < n; i++) {
			((ParticleEmitter) effect.getEmitters().get(i)).start();
		}
	}

	Vector2 transform = new Vector2();

	@Override
	public final void draw() {
		if (tinted) {
			Color color = resolveTint();
			for (ParticleEmitter emitter : (Iterable<ParticleEmitter>) emitters.getEmitters()) {
				tint2[0] = color.r;
				tint2[1] = color.g;
				tint2[2] = color.b;
				tint2[3] = color.a;
				emitter.getTint().setColors(tint2);
			}
		}
		// A finished effect is restarted first, so with restartOnFinish it never stops drawing.
		if (emitters.isComplete() && restartOnFinish) {
			emitters.reset();
		}
		if (!emitters.isComplete()) {

			PhysicsMath.getPosition(sceneContext, transform).add(position);
			// setPosition moves the active particles of attached emitters by the distance the body
			// travelled since the last draw; update spends the step time in whole milliseconds,
			// carrying the rest; draw sets each emitter's blend function.
			emitters.setPosition(transform.x, transform.y);
			emitters.update(TimeManager.getStepFloat());
			emitters.draw(GameContext.graphics.batch);
		}

	}

	@Override
	public final void dispose() {
		super.dispose();
		emitters.dispose();
	}

	@Override
	public final void reset() {
		emitters.reset();
	}
}
