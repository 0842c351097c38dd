/*
 * Holds the geometry of one lightning segment: its endpoints, its centre (kept in the field named
 * normal), two cap positions just past each end, its length and its angle in degrees. set
 * recomputes all of these so pooled instances can be re-aimed. The two texture regions are taken
 * from the asset manager once, in the constructor.
 */
package com.gardaro.games.mrl.effects2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.gardaro.core.GameContext;
import com.gardaro.physics2.PhysicsMath;

/**
 * One segment of a lightning bolt, stretched between two points.
 */
public final class LightningBolt {
	Vector2 from;
	Vector2 to;
	Vector2 fork;
	Vector2 forkTarget;
	Vector2 direction;
	float length;
	Vector2 normal;
	float angle;
	/**
	 * The caps' halfWidth is 0.4375 × width: a width of 16 gives 7.
	 */
	float segmentFactor = 0.4375f;
	float scale;
	float halfWidth;
	TextureRegion middleTexture;
	TextureRegion leftTexture;
	float jitter;

	public LightningBolt(float fromX, float fromY, float toX, float toY, float width) {
		this.from = new Vector2();
		this.fork = new Vector2();
		this.to = new Vector2();
		this.forkTarget = new Vector2();
		this.direction = new Vector2();
		this.normal = new Vector2();

		// Both textures must already be loaded in the asset manager when a bolt is first created.
		this.middleTexture = new TextureRegion(GameContext.assets.get("data/texture/effects/lightning_middle.png", Texture.class));
		this.leftTexture = new TextureRegion(GameContext.assets.get("data/texture/effects/lightning_left.png", Texture.class));
		set(fromX, fromY, toX, toY, width);
	}

	public LightningBolt set(float fromX, float fromY, float toX, float toY, float width) {
		this.from.set(fromX, fromY);
		this.to.set(toX, toY);
		this.scale = width;
		this.jitter = 7f * width;
		this.halfWidth = this.segmentFactor * width;
		this.direction.set(this.to).sub(this.from);
		this.length = this.direction.len();
		// centre of the segment, where the middle texture is drawn
		this.normal.set(this.from);
		// nor() normalizes direction in place before each scl, so each step starts again from a
		// unit vector with the same heading. From (0,0) to (10,0) with width 16, the centre is
		// (5,0), fork is (−3.5,0) and forkTarget is (13.5,0).
		this.normal.add(this.direction.nor().scl(this.length / 2));
		this.fork.set(fromX, fromY).sub(this.direction.nor().scl(this.halfWidth / 2));
		this.forkTarget.set(toX, toY).add(this.direction.nor().scl(this.halfWidth / 2));
		// Only the heading of direction matters here; the result is multiplied by radiansToDegrees
		// for the batch's rotation argument.
		angle = PhysicsMath.getAngle(direction) * MathUtils.radiansToDegrees;
		return this;
	}
}
