package com.gardaro.b.render;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.math.aj;
import com.gardaro.core.GameContext;
import com.gardaro.core.TimeManager;
import com.gardaro.physics2.PhysicsMath;

/**
 * Renders a particle effect at the position of the entity's physics body, offset by {@link Renderable#position}.
 */
public final class ParticleEffectNode extends Renderable {

	public k emitters;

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

	public ParticleEffectNode(k simpleParticleEffect) {
		emitters = simpleParticleEffect;
		k effect = emitters;
		for (int i = 0, n = effect.a.b; i < n; i++) {
			((l) effect.a.a(i)).a();
		}
	}

	aj transform = new aj();

	@Override
	protected final void draw() {
		if (tinted) {
			Color color = resolveTint();
			for (l emitter : (Iterable<l>) emitters.a) {
				tint2[0] = color.r;
				tint2[1] = color.g;
				tint2[2] = color.b;
				tint2[3] = color.a;
				emitter.b.a = tint2;
			}
		}
		// A finished effect is restarted first, so with restartOnFinish it never stops drawing.
		if (emitters.b() && restartOnFinish) {
			emitters.a();
		}
		if (!emitters.b()) {

			PhysicsMath.getPosition(sceneContext, transform).c(position);
			k effect = emitters;
			float deltaX = transform.d;
			float deltaY = transform.e;
			// When v is set, active particles are moved by the distance the body travelled since
			// the last draw. The new position is stored either way.
			for (int i = 0, n = effect.a.b; i < n; i++) {
				l emitter = (l) effect.a.a(i);
				if (emitter.v) {
					float offsetX = deltaX - emitter.h;
					float offsetY = deltaY - emitter.i;
					for (int ii = 0, nn = emitter.l.length; ii < nn; ii++)
						if (emitter.l[ii]) emitter.e[ii].b(offsetX, offsetY);
				}
				emitter.h = deltaX;
				emitter.i = deltaY;
			}

			k timed_effect = emitters;
			float deltaSeconds = TimeManager.getStepFloat();
			for (int i = 0, n = timed_effect.a.b; i < n; i++) {
				l emitter = (l) timed_effect.a.a(i);
				// Time is kept in milliseconds, and only whole ones are spent. For example, 16.7
				// ms runs 16 and carries 0.7. Under 1 ms skips this emitter entirely, including
				// its particle updates.
				emitter.c += 1000 * deltaSeconds;
				if (emitter.c < 1) continue;
				int delta = (int) emitter.c;
				emitter.c -= delta;
				if (emitter.u < emitter.t) {
					emitter.u += delta;
				} else {
					boolean done = true;
					if (emitter.m_3) {
						emitter.m_3 = false;
						// One particle goes into the first free slot, and only while the count is
						// below g.
						int spawnCount = emitter.k;
						if (spawnCount != emitter.g) {
							boolean[] slots = emitter.l;
							for (int ii = 0, nn = slots.length; ii < nn; ii++) {
								if (!slots[ii]) {
									emitter.b(ii);
									slots[ii] = true;
									emitter.k = spawnCount + 1;
									break;
								}
							}
						}
					}
					// Emission continues while s is under r. After that, b() is called when w is
					// set and n is not.
					if (emitter.s < emitter.r) {
						emitter.s += delta;
						done = false;
					} else if (emitter.w && !emitter.n) {
						emitter.b();
						done = false;
					}
					if (!done) {
						emitter.q += delta;
						float emission = emitter.o + emitter.p * emitter.a.a(emitter.s / emitter.r);
						if (emission > 0) {
							// This turns a per-second rate into milliseconds between particles.
							// For example, a rate of 50 gives 20 ms, so q = 45 emits 2 and keeps
							// 5. The count is capped by the free capacity g - k.
							emission = 1000 / emission;
							if (emitter.q >= emission) {
								int minParticleCount = emitter.g - emitter.k;
								int count = Math.min(minParticleCount, (int) (emitter.q / emission));
								emitter.q -= count * emission;
								emitter.q %= emission;
								emitter.a(count);
							}
						}
						// At least f particles are kept alive.
						if (emitter.k < emitter.f) emitter.a(emitter.f - emitter.k);
					}
				}
				boolean[] active = emitter.l;
				int activeCount = emitter.k;
				com.badlogic.gdx.graphics.g2d.o[] particles = emitter.e;
				for (int iii = 0, nnn = active.length; iii < nnn; iii++) {
					if (!active[iii]) continue;
					// Particles whose update returns false are freed and no longer counted.
					if (!emitter.a(particles[iii], deltaSeconds, delta)) {
						active[iii] = false;
						activeCount--;
					}
				}
				emitter.k = activeCount;
			}

			k drawEffect = emitters;
			com.badlogic.gdx.graphics.g2d.d spriteBatch = GameContext.graphics.spriteBatch;
			for (int i = 0, n = drawEffect.a.b; i < n; i++) {
				l emitter = (l) drawEffect.a.a(i);
				if (emitter.y) {
					spriteBatch.a(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);
				} else if (emitter.x) {
					spriteBatch.a(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				} else {
					spriteBatch.a(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				}
				com.badlogic.gdx.graphics.g2d.o[] particles = emitter.e;
				boolean[] active = emitter.l;
				for (int ii = 0, nn = active.length; ii < nn; ii++) {
					if (active[ii]) particles[ii].a(spriteBatch);
				}
				// When z is set, the default blend is restored after an additive or y emitter.
				if (emitter.z && (emitter.x || emitter.y)) {
					spriteBatch.a(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				}
			}

		}

	}

	@Override
	public final void dispose() {
		super.dispose();
		emitters.dispose();
	}

	@Override
	public final void reset() {
		emitters.a();
	}
}
