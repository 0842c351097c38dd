/*
 * On collision, passes this handler's radius, colour and intensity to the hitter's light
 * component. Defaults are white, a radius of 0 and an intensity of 0.3.
 */
package com.gardaro.games.mrl.action;

import com.badlogic.gdx.graphics.Color;
import com.gardaro.core.Entity;
import com.gardaro.physics.CollisionHandler;
import com.gardaro.games.mrl.behaviors.SpriteTintBehavior;

public final class LightAction extends CollisionHandler {

	public Color color = Color.WHITE;
	public float radius;
	public float intensity = 0.3f;

	@Override
	public final void onCollide(Entity hitter, Entity target) {
		// The hitter must carry a component under "LightManagementComponent" for apply to be
		// reached.
		SpriteTintBehavior spriteTintBehavior = (SpriteTintBehavior) hitter.components.get("LightManagementComponent");
		spriteTintBehavior.apply(radius, color, intensity);
	}

	@Override
	public final Object copy() {
		LightAction copy = new LightAction();
		copy.includedTags.addAll(includedTags);
		copy.excludedTags.addAll(excludedTags);
		// The copy shares the same Color object, so changing its fields affects both handlers.
		copy.color = color;
		copy.radius = radius;
		copy.intensity = intensity;
		return copy;
	}
}
