package com.gardaro.b.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ar;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.ao;
import com.badlogic.gdx.utils.ap;
import com.badlogic.gdx.utils.aq;
import com.gardaro.core.GameContext;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.assets.Bounds;
import com.gardaro.assets.Supplier;

public final class ShaderSprite extends BodySprite {
	ar region;
	com.badlogic.gdx.graphics.r texture;

	public ao textures = new ao();
	public ao samplers = new ao();

	public ShaderSprite(com.badlogic.gdx.graphics.r texture) {
		this.texture = texture;
		this.region = new ar(texture);
	}

	public String shaderName = null;

	/**
	 * Unlike the body sprite, this always draws the fixed region and applies blending to the
	 * texture itself.
	 */
	@Override
	public final void draw() {
		if (visible) {
			Body body = PhysicsMath.getBody(sceneContext);
			// When the sprite is inactive, rotation is used without the body angle or the factor.
			float rotationDegrees = (body.c() + rotation) * 57.295776F;
			if (!active) {
				rotationDegrees = rotation;
			}
			if (blending) {
				texture.b(blendSource, blendDestination);
			}
			transform.a(getTransformMatrix());
			body.a().a(transform);
			GameContext.graphics.spriteBatch.a(region,
					transform.d - getScaleX() / 2f, transform.e - getScaleY() / 2f,
					scaleX / 2f, scaleY / 2f,
					scaleX, scaleY,
					1f, 1f,
					rotationDegrees);
		}
	}

	@Override
	public final void update() {
		// Invisible sprites bind nothing and leave the batch untouched.
		if (visible) {
			// The shader is looked up by shaderName on every update.
			com.badlogic.gdx.graphics.glutils.s shader =
					(com.badlogic.gdx.graphics.glutils.s) GameContext.graphics.shaderCache.shaders.get(shaderName);
			GameContext.graphics.spriteBatch.a(shader);

			// extra textures are bound from texture unit 2 upwards
			int unit = 1;
			ap textureIterator = textures.c();
			while (textureIterator.hasNext()) {
				aq next = textureIterator.a();
				int idx = GL20.GL_TEXTURE1 + unit;
				Gdx.gl.glActiveTexture(idx);
				((com.badlogic.gdx.graphics.r) next.b).e();
				shader.a((String) next.a, idx);
				unit++;
			}
			// Each supplier is called on every update, so the four bounds values passed to the
			// shader are always current.
			ap samplerIterator = samplers.c();
			while (samplerIterator.hasNext()) {
				aq next = samplerIterator.a();
				Bounds bounds = (Bounds) ((Supplier) next.b).get();
				shader.a((String) next.a, bounds.minX, bounds.minY, bounds.maxX, bounds.maxY);
			}

			// Unit 0 is selected again before begin, so the batch's own texture binding does not
			// overwrite the extra textures on the higher units.
			Gdx.gl.glActiveTexture(GL20.GL_TEXTURE0);
			begin(GameContext.graphics.spriteBatch);
			draw();
			end(GameContext.graphics.spriteBatch);
			// Passes null back to the batch after drawing, undoing the shader set above for later
			// draws.
			GameContext.graphics.spriteBatch.a((com.badlogic.gdx.graphics.glutils.s) null);
		}

	}

	@Override
	public final ar getFrame(float time) {
		return region;
	}
}
