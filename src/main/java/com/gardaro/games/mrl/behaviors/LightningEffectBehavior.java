/*
 * Freezes one arena control after a sustained lightning hit and plays the freeze and thaw effects.
 * onHit marks the behaviour active for one update only. After 0.7 s of unbroken hits, if the
 * charge timer has run out and no ultimate is active, the kind's arena timer is started. The aim
 * coordinate is recorded and that control's input is removed. The charge is restarted and the
 * ball's delay is pushed to expiry. A state machine then shows the start sprite and holds FROZEN
 * until the charge runs out. After that it plays the end particles and the unfreeze sound, then
 * returns to IDLE.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.Vector2;
import com.gardaro.agent.Timer;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.render.AnimatedSprite;
import com.gardaro.b.render.ParticleEffectNode;
import com.gardaro.games.mrl.arena.ArenaState;
import com.gardaro.games.mrl.arena.MirrorInputController;

public final class LightningEffectBehavior extends LightningHitHandlerBase {


	public static String effectName = "Lightning_effect";
	public static String effectStartName = "Lightning_effect_start";
	public static float freezeDuration = 2;

	LightningBallBehavior hitHandler;

	Vector2 aimPoint = new Vector2();

	/**
	 * Uses the same freezeDuration as the arena timer and is reset in the same update, so the
	 * freeze and the FROZEN state end together.
	 */
	Timer chargeTimer = new Timer(freezeDuration);
	boolean active = false;
	private boolean wasActive = false;
	protected Timer flashTimer = new Timer(0.7f);

	LightningEffectState state = LightningEffectState.IDLE;

	LightningEffectKind kind;

	/**
	 * The constructor's advance of freezeDuration + 1 lets the first sustained hit trigger at once
	 * instead of waiting out a charge.
	 */
	public LightningEffectBehavior(LightningEffectKind kind) {
		this.kind = kind;

		// start with the charge timer already run out
		chargeTimer.advance(freezeDuration + 1);
	}

	@Override
	public final void update() {
		// onHit sets active, and the end of every update clears it. A hit that arrives every
		// update therefore keeps wasActive true, while a single update without a hit drops it and
		// restarts the wait.
		if (active && !wasActive) {
			wasActive = true;
			flashTimer.reset();
		} else if (!active && wasActive) {
			wasActive = false;
		}
		// Fires only once the flash timer, reset when the hit began, has run 0.7 s under a
		// continuous hit.
		if (wasActive && flashTimer.isExpired(true)) {
			// Blocks a second trigger until the previous charge has run out.
			if (chargeTimer.isExpired(false) && !LaserGun.ultimateActive) {
				switch (kind) {
					case RIGHT_MIRROR: {
						ArenaState i = ArenaState.getInstance();
						float aimY = PhysicsMath.getPosition(world, aimPoint).y;
						// The control is frozen for freezeDuration, and the strike's y position is
						// stored as the mirror's minimum.
						i.rightMirrorTimer.duration = freezeDuration;
						i.rightMirrorTimer.reset();
						i.rightMirrorMin = aimY;
						MirrorInputController.getInstance().removeByType("rightMirror");
						break;
					}
					case LEFT_MIRROR: {
						ArenaState i = ArenaState.getInstance();
						float aimY = PhysicsMath.getPosition(world, aimPoint).y;
						i.leftMirrorTimer.duration = freezeDuration;
						i.leftMirrorTimer.reset();
						i.leftMirrorMin = aimY;
						MirrorInputController.getInstance().removeByType("leftMirror");
						break;
					}
					case LASER: {
						ArenaState i = ArenaState.getInstance();
						float aimX = PhysicsMath.getPosition(world, aimPoint).x;
						i.laserTimer.duration = freezeDuration;
						i.laserTimer.reset();
						i.laserMin = aimX;
						MirrorInputController.getInstance().removeByType("laser");
						break;
					}
					default:
						break;
				}
				state = LightningEffectState.START;
				chargeTimer.reset();
				// Pushing the ball's delay by its full length makes its FIRING step end at its
				// next check, so the ball is removed right after the strike.
				hitHandler.delayTimer.advance(hitHandler.delayTimer.duration);
			}
		}
		// Cleared each update, so only hits that arrive before the next update count toward the
		// latch.
		active = false;

		AnimatedSprite startSprite = (AnimatedSprite) world.scene.find(effectStartName);
		ParticleEffectNode endParticleEffectNode = (ParticleEffectNode) world.scene.find("Lightning_end");

		switch (state) {
			case START:
				startSprite.setVisible(true);
				startSprite.restart();
				state = LightningEffectState.STARTING;
				break;
			case STARTING:
				if (startSprite.isFinished()) {
					state = LightningEffectState.FROZEN;
				}
				break;
			case FROZEN:
				if (chargeTimer.isExpired(false)) {
					startSprite.setVisible(false);
					endParticleEffectNode.setVisible(true);
					endParticleEffectNode.reset();
					state = LightningEffectState.ENDING;
					world.audio.play("unfreeze_sound");
				}
				break;
			case ENDING:
				if (endParticleEffectNode.emitters.isComplete()) {
					endParticleEffectNode.setVisible(false);
					state = LightningEffectState.IDLE;
				}
				break;
			default:
				break;
		}

		// Hides the start sprite whenever no charge is running, which also covers the IDLE and
		// ENDING states.
		if (chargeTimer.isExpired(false)) {
			startSprite.setVisible(false);
		}

	}

	@Override
	public final boolean isTrigger() {
		return false;
	}

	@Override
	public final boolean isPersistent() {
		return false;
	}


	@Override
	public final void onHit(LightningBallBehavior source) {
		active = true;
		hitHandler = source;
	}

	@Override
	public final boolean isDone() {
		return false;
	}

	@Override
	public final Object copy() {
		return new LightningEffectBehavior(kind);
	}
}
