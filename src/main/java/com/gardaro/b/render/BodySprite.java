package com.gardaro.b.render;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.gardaro.core.GameContext;
import com.gardaro.physics2.PhysicsMath;

/**
 * Renders a sprite at the position and rotation of an entity's physics body. An abstract superclass wherein sub
 * classes supply the frame, for example:
 * <ul>
 * <li>Regions of a texture</li>
 * <li>Animations</li>
 * </ul>
 */
public abstract class BodySprite extends Renderable {


	protected Vector2 transform = new Vector2();
	public boolean blending = false;
	public Texture.TextureFilter blendSource;
	public Texture.TextureFilter blendDestination;

	protected abstract TextureRegion getFrame(float angle);

	@Override
	public void draw() {
		if (visible) {
			Body body = PhysicsMath.getBody(sceneContext);
			// The frame is chosen with the body-based angle even when the sprite is inactive and
			// drawn at rotation alone.
			float bodyAngle = (body.getAngle() + rotation) * MathUtils.radiansToDegrees;
			float rotationDegrees = bodyAngle;
			if (!active) {
				rotationDegrees = rotation;
			}
			TextureRegion frame = getFrame(bodyAngle);
			// A null frame draws nothing. The angular switch relies on this for angles outside
			// every sector.
			if (frame != null) {
				if (blending) {
					frame.getTexture().setFilter(blendSource, blendDestination);
				}
				transform.set(getPosition());
				body.getTransform().mul(transform);
				// The position is offset by half the scale and the origin is set to the centre, so
				// the sprite is centred on the transformed point and rotates about it.
				GameContext.graphics.batch.draw(frame,
						transform.x - getScaleX() / 2f, transform.y - getScaleY() / 2f,
						scaleX / 2f, scaleY / 2f,
						scaleX, scaleY,
						1f, 1f,
						rotationDegrees);
			}
		}
	}
}
