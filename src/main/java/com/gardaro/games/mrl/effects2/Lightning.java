/*
 * Spawns a short-lived jagged bolt between two points, built as a chain of LightningBolt segments.
 * spawn creates an entity and reuses or builds a LightningRenderer in its scene. It starts a
 * timeline that fades the renderer's tint alpha to zero, and the renderer's callback then destroys
 * the scene. It then walks sorted random positions along the line, pushing each one sideways to
 * place the segments. Segments come from a static pool, which is refilled with a renderer's old
 * bolts. The scratch vectors and the sample list are static and shared by every call.
 */
package com.gardaro.games.mrl.effects2;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.render.RenderBucket;
import com.gardaro.b.render.Renderable;
import com.gardaro.games.mrl.prefabs.EmptyStaticBody;

public final class Lightning {
	static String renderKey = "LB_RENDER";
	static Array<LightningBolt> boltPool = new Array<>();
	static float maxJitter = 70f;
	/**
	 * Converts a gap between two samples into a blend factor: a path 140 long with a gap of 0.1
	 * gives 140 / 70 × 0.1 = 0.2.
	 */
	static float invStep = 1f / maxJitter;
	/**
	 * Past 60% of the path, the sideways offset shrinks linearly and reaches zero at the end
	 * point.
	 */
	static float taper = 0.6f;
	static Vector2 delta = new Vector2();
	static Vector2 normal = new Vector2();
	static Vector2 tmpA = new Vector2();
	static Vector2 tmpB = new Vector2();
	static Vector2 position = new Vector2();
	static Vector2 nextPosition = new Vector2();
	static Array<Float> samples = new Array<>();
	/**
	 * Prefab key passed to the entity spawner on every call, built from EmptyStaticBody's simple
	 * class name and a new PrefabModel.
	 */
	static PooledEntity componentKey = new PooledEntity(EmptyStaticBody.class.getSimpleName(), new PrefabModel());

	/**
	 * Pops from the end of the pool and re-aims that bolt, or allocates a new one when the pool is
	 * empty.
	 */
	private static LightningBolt spawnBolt(float x1, float y1, float x2, float y2, float scale) {
		LightningBolt bolt = null;
		if (boltPool.size > 0) {
			bolt = boltPool.pop();
			bolt.set(x1, y1, x2, y2, scale);
		} else {
			bolt = new LightningBolt(x1, y1, x2, y2, scale);
		}
		return bolt;
	}

	public static void spawn(float x1, float y1, float x2, float y2, Color color, float duration, float width, int zOrder, String spriteName) {
		Entity entity = GameContext.entities.spawn(componentKey);

		LightningRenderer renderer;
		Renderable component = entity.scene.find(renderKey);
		if (component != null) {
			renderer = (LightningRenderer) component;
			// The old bolts go back to the pool before new ones are made, so repeated spawns on
			// the same scene reuse segments.
			boltPool.addAll(renderer.bolts);
			renderer.bolts.clear();
		} else {
			// With no existing renderer, it is labelled with renderKey so later spawns can find
			// it. It is then put in a bucket at the requested z-order and stored in the scene
			// under the sprite name.
			renderer = new LightningRenderer();
			renderer.setLabel(renderKey);
			ObjectMap<Integer, RenderBucket> buckets = new ObjectMap<Integer, RenderBucket>();
			RenderBucket bucket = new RenderBucket();
			bucket.zOrder = zOrder;
			bucket.add(renderer);
			renderer.attach(entity);
			buckets.put(zOrder, bucket);
			Array<RenderBucket> jBuckets = new Array<RenderBucket>();
			for (RenderBucket jBucket : buckets.values()) {
				jBucket.attach(entity);
				jBuckets.add(jBucket);
			}
			entity.scene.put(spriteName, jBuckets);

		}
		renderer.setTint(color);


		// First sets alpha (type 0 in ColorAlphaAccessor) to 1, then tweens it to 0 over the
		// duration. When the timeline completes, the renderer's onEvent destroys its scene.
		Timeline timeline = (Timeline) Timeline.createSequence().push(Tween.set(renderer.tint, 0).target(1f))
				.push(Tween.to(renderer.tint, 0, duration).target(0f))
				.setCallback(renderer);
		timeline.start(GameContext.tweenManager);

		delta.set(x2, y2).sub(x1, y1);
		// The unit normal (dy, −dx) is perpendicular to the path: from (0,0) to (100,0) gives
		// (0,−1). For a zero-length path the normal stays zero, no samples are added, and only the
		// final segment is made.
		normal.set(delta.y, -delta.x).nor();
		float length = delta.len();

		samples.clear();
		samples.add(0f);
		// There are about one sample per 3 units of length: a length of 100 gives 34 random
		// values, plus the leading 0. Sorting them turns them into increasing fractions along the
		// path.
		for (int i = 0; i < length / 3f; i++) {
			samples.add(MathUtils.random(0f, 1f));
		}
		samples.sort();

		position.set(x1, y1);
		// This local float is the current sideways displacement and shadows the static vector, so
		// the vector is referred to as Lightning.delta below.
		float delta = 0.0f;
		for (int i = 1; i < samples.size; i++) {
			float sample = samples.get(i);
			float sampleDelta = length * invStep * (sample - samples.get(i - 1));
			float decay = 1f;
			if (sample > taper) {
				float tail = 1f - taper;
				float m = 1f / tail;
				// At sample 0.8 the decay is (1 − 0.8) / 0.4 = 0.5.
				decay = m * (1f - sample);
			}
			float offset = MathUtils.random(-maxJitter, maxJitter);
			// Blends the previous displacement toward a new random offset by sampleDelta. With
			// previous 10, offset 40 and sampleDelta 0.2, this gives 40 − 30 × 0.8 = 16, which is
			// then scaled by the decay.
			delta = (offset - (offset - delta) * (1f - sampleDelta)) * decay;
			// The point sits a fraction sample along the path, then moves along the normal by the
			// displacement.
			nextPosition.set(x1, y1).add(tmpA.set(Lightning.delta).scl(sample)).add(tmpB.set(normal).scl(delta));
			LightningBolt bolt = spawnBolt(position.x, position.y, nextPosition.x, nextPosition.y, width);
			renderer.bolts.add(bolt);
			position.set(nextPosition);
		}

		// The last segment runs exactly to (x2, y2), so the bolt always ends on the target even
		// though the loop's points are offset.
		LightningBolt bolt = spawnBolt(position.x, position.y, x2, y2, width);
		renderer.bolts.add(bolt);
	}
}
