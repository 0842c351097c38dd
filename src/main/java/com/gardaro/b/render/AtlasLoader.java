/*
 * Sprite loader for GIF sources: fetches the texture bundle at the source path from the asset
 * service and returns that bundle's own regions array, ignoring the spec.
 */
package com.gardaro.b.render;

import com.badlogic.gdx.utils.Array;
import com.gardaro.core.GameContext;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.fontdata.TextureBundle;

public final class AtlasLoader extends SpriteLoader {
	@Override
	protected final Array loadRegions(ResourceDescriptor source, LoadSpec spec) {
		TextureBundle textureBundle = GameContext.assets.get(source.path, TextureBundle.class);
		return textureBundle.regions;
	}
}
