/*
 * Picks a loader by the source type and builds an Animation from the regions that loader returns.
 * TEXTURE sources split a texture using a TiledLoadSpec, GIF sources use a texture bundle's
 * regions, and any other type returns null.
 */
package com.gardaro.b.render;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.utils.Array;
import com.gardaro.resources.ResourceDescriptor;

public abstract class SpriteLoader {

	private static SpriteLoader textureLoader = new TextureSplitLoader();
	private static SpriteLoader atlasLoader = new AtlasLoader();

	public static Animation create(ResourceDescriptor source, LoadSpec spec) {
		switch (source.type) {
			case TEXTURE:
				// spec must be a TiledLoadSpec here, or the cast throws.
				return textureLoader.createSprite(source, (TiledLoadSpec) spec);
			case GIF:
				return atlasLoader.createSprite(source, spec);
		}
		return null;
	}


	private Animation createSprite(ResourceDescriptor source, LoadSpec spec) {
		Array frames = loadRegions(source, spec);
		// Per-frame duration spreads frameDuration over all frames: frameDuration 1.0 with 4 frames gives
		// 0.25 per frame.
		float scale = spec.frameDuration / (float) frames.size;
		return new Animation(scale, frames, spec.playMode);
	}

	protected abstract Array loadRegions(ResourceDescriptor source, LoadSpec spec);
}
