package com.gardaro.b.prefab;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.gardaro.resources.ResourceDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * One visual part of an entity template: a still image, and the base of the animated, shaded, particle and
 * property-selected definitions. ImageFactory turns it into a Renderable.
 */
public class ImageDefinition {
	/** Name and label of the renderable, which SceneRegistry.find looks up. */
	public String name;
	public ResourceDescriptor resource;
	/** Key of the render graph whose buckets the renderable goes into. */
	public String renderGraph = "default_render_graph";
	/** Index of the render bucket: buckets are drawn from zOrder 0 up, across all entities. */
	public int zOrder;
	/** Index of the layer inside the bucket: layers are drawn from 0 up. */
	public int layer;
	/** In degrees. */
	public float rotation;
	/** Null leaves the renderable's own tint (white). */
	public Color tint;
	public boolean visible = true;

	protected float width;
	protected float height;
	/** Offset of the image from the body origin, in body coordinates. */
	protected Vector2 offset = new Vector2();
	protected boolean flipped;

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setOffset(Vector2 offset) {
		this.offset = offset;
	}

	public float getX() {
		return offset.x;
	}

	public float getY() {
		return offset.y;
	}

	public float getRotation() {
		return rotation;
	}

	public void setFlipped(boolean flipped) {
		this.flipped = flipped;
	}

	public boolean isFlipped() {
		return flipped;
	}

	/**
	 * The assets the renderable needs, which the scene loader queues before the entity is built.
	 */
	public List getResources() {
		List resources = new ArrayList();
		if (resource != null) {
			resources.add(resource);
		}
		return resources;
	}
}
