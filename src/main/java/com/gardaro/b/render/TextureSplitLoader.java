/*
 * Cuts the texture at the source path into a grid and returns the tiles row by row as frames.
 */
package com.gardaro.b.render;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.GameContext;
import com.gardaro.resources.ResourceDescriptor;

public final class TextureSplitLoader extends SpriteLoader {
	@Override
	protected final Array loadRegions(ResourceDescriptor source, LoadSpec spec) {
		TiledLoadSpec tSpec = (TiledLoadSpec) spec;
		Texture tex = GameContext.assets.get(source.path, Texture.class);
		int tileWidth = tSpec.columns;
		int tileHeight = tSpec.rows;
		// Tile size uses integer division: a 256x128 texture with 4 columns and 2 rows yields
		// 64x64 tiles, or eight frames; zero columns or rows throws ArithmeticException.
		TextureRegion[][] regions = TextureRegion.split(tex, tex.getWidth() / tileWidth,
				tex.getHeight() / tileHeight);
		Array frames = new Array();
		for (TextureRegion[] row : regions) {
			for (TextureRegion r : row) {
				frames.add(r);
			}
		}
		return frames;
	}
}
