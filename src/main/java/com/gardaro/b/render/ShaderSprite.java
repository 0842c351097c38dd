/*
 * Draws one fixed texture at the entity body's transform through a shader named in the graphics
 * palette. update picks that shader, binds each extra texture to its own unit and points its
 * uniform at it, passes each supplier's bounds as four floats, then draws with the tint applied
 * and clears the batch shader.
 */
package com.gardaro.b.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.GameContext;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.assets.Bounds;
import com.gardaro.assets.Supplier;

public final class ShaderSprite extends BodySprite {
	TextureRegion region;
	Texture texture;

	public ObjectMap textures = new ObjectMap();
	public ObjectMap samplers = new ObjectMap();

	public ShaderSprite(Texture texture) {
		this.texture = texture;
		this.region = new TextureRegion(texture);
	}

	public String shaderName = null;

	@Override
	public final void draw() {
		if (visible) {
			Body body = PhysicsMath.getBody(sceneContext);
			float rotationDegrees = (body.getAngle() + rotation) * MathUtils.radiansToDegrees;
			// An inactive sprite ignores the body angle and uses the raw rotation value alone.
			if (!active) {
				rotationDegrees = rotation;
			}
			if (blending) {
				texture.setFilter(blendSource, blendDestination);
			}
			transform.set(getPosition());
			body.getTransform().mul(transform);
			GameContext.graphics.batch.draw(region,
					transform.x - getScaleX() / 2f, transform.y - getScaleY() / 2f,
					scaleX / 2f, scaleY / 2f,
					scaleX, scaleY,
					1f, 1f,
					rotationDegrees);
		}
	}

	@Override
	public final void update() {
		if (visible) {
			ShaderProgram shader =
					(ShaderProgram) GameContext.graphics.palette.shaders.get(shaderName);
			GameContext.graphics.batch.setShader(shader);

			// extra textures are bound from texture unit 2 upwards
			int unit = 1;
			ObjectMap.Entries textureIterator = textures.entries();
			while (textureIterator.hasNext()) {
				ObjectMap.Entry next = textureIterator.next();
				int idx = GL20.GL_TEXTURE1 + unit;
				Gdx.gl.glActiveTexture(idx);
				((Texture) next.value).bind();
				// The uniform takes the unit index rather than the GL enum, so GL_TEXTURE2 minus
				// GL_TEXTURE0 gives 2 for the first entry and 3 for the next.
				shader.setUniformi((String) next.key, idx - GL20.GL_TEXTURE0);
				unit++;
			}
			ObjectMap.Entries samplerIterator = samplers.entries();
			while (samplerIterator.hasNext()) {
				ObjectMap.Entry next = samplerIterator.next();
				// Each supplier is queried on every update, so the bounds (minX, minY, maxX, maxY)
				// follow its current state.
				Bounds bounds = (Bounds) ((Supplier) next.value).get();
				shader.setUniformf((String) next.key, bounds.minX, bounds.minY, bounds.maxX, bounds.maxY);
			}

			// Unit 0 is made active again so the batch binds the sprite's own texture there when
			// it flushes.
			Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
			applyTint(GameContext.graphics.batch);
			draw();
			restoreTint(GameContext.graphics.batch);
			GameContext.graphics.batch.setShader((ShaderProgram) null);
		}

	}

	@Override
	public final TextureRegion getFrame(float time) {
		return region;
	}
}
