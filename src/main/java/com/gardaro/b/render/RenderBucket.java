package com.gardaro.b.render;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;
import com.gardaro.core.Entity;
import com.gardaro.physics2.PhysicsMath;

import java.util.Iterator;

/**
 * Groups the renderables of one entity, organised into layers by their layer index.
 */
public final class RenderBucket implements Pool.Poolable, Disposable {
	/** One array of renderables per layer index. */
	public Array sprites = new Array();
	public int zOrder;
	Entity sceneContext;
	Body body;

	/**
	 * Layers are created on demand: adding a layer-3 renderable to an empty bucket creates layers
	 * 0 to 3, leaving 0 to 2 empty. A negative layer throws.
	 */
	public final void add(Renderable renderable) {
		// make sure a layer exists for every index up to the renderable's layer
		for (int i = sprites.size; i <= renderable.getLayer(); i++){
			sprites.add(new Array());
		}
		((Array) sprites.get(renderable.getLayer())).add(renderable);
	}

	/**
	 * The body is looked up once here, so re-attach if the entity's body changes.
	 */
	public final void attach(Entity sceneContext) {
		this.sceneContext = sceneContext;
		this.body = PhysicsMath.getBody(sceneContext);
	}

	/**
	 * Disposes every renderable but keeps the layer arrays, so the bucket still holds them
	 * afterwards.
	 */
	@Override
	public final void dispose() {
		Iterator layerIterator = sprites.iterator();
		while (layerIterator.hasNext()) {
			for (Renderable renderable : (Iterable<Renderable>) (Array) layerIterator.next()) {
				renderable.dispose();
			}
		}
	}

	/**
	 * Resets only the renderables; the layers, zOrder, entity and body are kept.
	 */
	@Override
	public final void reset() {
		Iterator layerIterator = sprites.iterator();
		while (layerIterator.hasNext()) {
			for (Renderable renderable : (Iterable<Renderable>) (Array) layerIterator.next()) {
				renderable.reset();
			}
		}
	}
}
