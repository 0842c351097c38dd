/*
 * Drives a lightning ball from its start animation to its removal. Each update first calls onHit
 * on the LightningHitHandler of every radar entity that has a Lightning_Rod component. It then
 * advances the state machine. IDLE shows and restarts the start animation. CHARGING waits for that
 * animation to finish, then switches to the loop animation. FIRING waits for the delay timer,
 * spawns the LightningBallEnd prefab at the ball's position and destroys the ball.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.agent.Timer;
import com.gardaro.effects.EntityList;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.render.AnimatedSprite;
import com.gardaro.games.mrl.prefabs.LightningBall;
import com.gardaro.games.mrl.prefabs.LightningBallEnd;

public final class LightningBallBehavior extends Behavior {


	public static String componentName = "LightningBallComponent";

	boolean active = false;
	static String targetClassName = LightningBallEnd.class.getSimpleName();

	Vector2 tmpVector = new Vector2();
	Array<Entity> hitBodies = new Array();
	QueryCallback queryCallback = new LightningQueryCallback(this);

	/**
	 * Starts at LightningBall.startDelay. FIRING ends when it expires, and a
	 * LightningEffectBehavior hit can push it straight to expiry.
	 */
	Timer delayTimer;
	LightningState state = LightningState.IDLE;

	Vector2 spawnPoint = new Vector2();

	public LightningBallBehavior() {
		delayTimer = new Timer(LightningBall.startDelay);
	}

	@Override
	public final void update() {

		EntityList radar = (EntityList) world.components.get(LightningBall.radarComponentKey);
		// Runs in every state, so rod handlers receive a hit on each update, not only while
		// FIRING.
		for (Entity e : radar.entities) {
			if (e.components.containsKey("Lightning_Rod")) {
				LightningHitHandlerBase handler = (LightningHitHandlerBase) e.components.get("LightningHitHandler");
				handler.onHit(this);
			}
		}

		AnimatedSprite startSprite = (AnimatedSprite) world.scene.find(LightningBall.startAnimName);
		AnimatedSprite effectSprite = (AnimatedSprite) world.scene.find(LightningBall.loopAnimName);

		PrefabModel msg;
		PooledEntity poolMsg;

		// Each update advances by at most one state, so IDLE to FIRING takes at least two updates.
		switch (state) {
			case IDLE: {
				startSprite.setVisible(true);
				startSprite.restart();
				state = LightningState.CHARGING;
				break;
			}
			case CHARGING: {
				if (startSprite.isFinished()) {
					startSprite.setVisible(false);
					effectSprite.setVisible(true);
					effectSprite.restart();
					state = LightningState.FIRING;
				}
				break;
			}
			case FIRING: {
				if (delayTimer.isExpired(false)) {
					effectSprite.setVisible(false);
					// spawn the end prefab where the ball is, then remove the ball
					PhysicsMath.getPosition(world, spawnPoint);
					msg = PrefabModel.obtain();
					msg.x = spawnPoint.x;
					msg.y = spawnPoint.y;
					poolMsg = PooledEntity.obtain();
					poolMsg.setup(targetClassName, msg);
					// Hands the spawn request, keyed by the end prefab's simple class name, to the
					// entities, which spawn it.
					GameContext.entities.spawn(poolMsg);
					world.destroy();
				}
				break;
			}
			default: {
				break;
			}
		}
	}


	@Override
	public final boolean isDone() {
		return false;
	}

	@Override
	public final Object copy() {
		return new LightningBallBehavior();
	}
}
