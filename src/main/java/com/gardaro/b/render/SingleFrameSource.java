/*
 * Body sprite that returns the same whole-texture region for every state time.
 */
package com.gardaro.b.render;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class SingleFrameSource extends BodySprite {
	TextureRegion region;

	Texture texture;

	public SingleFrameSource(Texture texture) {
		this.texture = texture;
		this.region = new TextureRegion(texture);
	}

	@Override
	public final TextureRegion getFrame(float stateTime) {
		return region;
	}
}
