/*
 * Keeps an array of render buckets for each render graph name and searches renderables by label.
 * It also disposes or resets every bucket in bulk; reset leaves the map filled, while dispose also
 * empties it.
 */
package com.gardaro.b.render;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;

import java.util.Iterator;

/**
 * Holds arrays of render buckets by render graph name and finds renderables by label.
 */
public final class SceneRegistry implements Pool.Poolable, Disposable {
	public Array renderers = new Array();
	public ObjectMap layers = new ObjectMap();


	public final Renderable find(String name) {
		// Scans graphs, buckets, layers and renderables in turn and returns the first label match,
		// or null. ObjectMap order is unspecified, so when labels repeat, which match is returned
		// is not fixed.
		for (Object item : layers.entries()) {
			ObjectMap.Entry layer = (ObjectMap.Entry) item;
			for (RenderBucket bucket : (Iterable<RenderBucket>) (Array) layer.value) {
				for (Array s_sprites : (Iterable<Array>) bucket.sprites) {
					for (Renderable renderable : (Iterable<Renderable>) s_sprites) {
						if (renderable.getLabel().equals(name)) {
							return renderable;
						}
					}
				}
			}
		}
		return null;
	}

	public final void put(String renderGraphName, Array renderBuckets) {
		// Replaces any array already stored under the same name.
		layers.put(renderGraphName, renderBuckets);
	}


	@Override
	public final void dispose() {
		Iterator<Array> bucketIterator = layers.values().iterator();
		while (bucketIterator.hasNext()) {
			Array buckets = bucketIterator.next();
			for (RenderBucket bucket : (Iterable<RenderBucket>) buckets) {
				bucket.dispose();
			}
		}
		layers.clear();
	}

	@Override
	public final void reset() {
		Iterator<Array> bucketIterator = layers.values().iterator();
		while (bucketIterator.hasNext()) {
			Array buckets = bucketIterator.next();
			for (RenderBucket bucket : (Iterable<RenderBucket>) buckets) {
				bucket.reset();
			}
		}
	}
}
