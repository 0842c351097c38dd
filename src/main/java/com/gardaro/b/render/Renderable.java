/*
 * Subclasses supply draw. update wraps it so that the shared batch colour is swapped for the
 * resolved tint and put back afterwards, and update does nothing while the renderable is not
 * visible. When tintKey is set, the tint comes from the attached entity's properties under that
 * key; otherwise it is the renderable's own colour. For that reason attach must run before a keyed
 * tint is drawn.
 */
package com.gardaro.b.render;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.resources.AssetService;
import com.gardaro.resources.ResourceDescriptor;

/**
 * Leaf of the render hierarchy: draws itself with the shared sprite batch, tinted while drawing.
 */
public abstract class Renderable implements Pool.Poolable, Disposable {

	protected String label = "Anonymous";
	protected Vector2 position;
	protected boolean visible = true;
	protected float rotation = 0f;

	protected ResourceDescriptor source;

	protected int zIndex;

	protected String name;
	/**
	 * Key of the render graph whose buckets hold this renderable.
	 */
	protected String renderGraph;
	/**
	 * Must be zero or more, since RenderBucket.add uses it as the index of the layer array and
	 * adds empty layers up to it.
	 */
	protected int layer;

	protected float scaleX;
	protected float scaleY;
	protected boolean flipped;


	protected String tintKey;

	protected boolean active = true;

	public Color tint = new Color(Color.WHITE);
	/**
	 * There is only one slot, so each applyTint must be followed by restoreTint before the next
	 * applyTint on this renderable.
	 */
	private Color savedTint = new Color();

	/**
	 * The entity this renderable is attached to.
	 */
	public Entity sceneContext = null;

	public void update() {
		if (visible) {
			applyTint(GameContext.graphics.batch);
			draw();
			restoreTint(GameContext.graphics.batch);
		}
	}

	protected final Color resolveTint() {
		if (tintKey != null) {
			// A set key overrides tint, and whatever the entity stores under that key is cast to
			// Color.
			return (Color) sceneContext.properties.get(tintKey);
		} else {
			return tint;
		}
	}

	public abstract void draw();

	@Override
	public void dispose() {
		AssetService assetService = GameContext.assets;
	}

	@Override
	public void reset() {

	}

	public void attach(Entity sceneContext) {

		this.sceneContext = sceneContext;

	}

	public final void setPosition(Vector2 position) {
		// Keeps the caller's vector itself, not a copy, so later changes to that vector show up
		// here.
		this.position = position;
	}

	public final void setZIndex(int zIndex) {
		this.zIndex = zIndex;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setLayer(int layer) {
		this.layer = layer;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final void setRenderGraph(String renderGraph) {
		this.renderGraph = renderGraph;
	}

	public final void setVisible(boolean visible) {
		this.visible = visible;
	}

	public final void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public final void setSource(ResourceDescriptor source) {
		this.source = source;
	}

	public final void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public final void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public final void setFlipped(boolean flipped) {
		this.flipped = flipped;
	}

	public final void setTintKey(String colourKey) {
		this.tintKey = colourKey;
	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	public final void setTint(Color tint) {
		// Copies the components into the existing colour, unlike setPosition, so the caller's
		// Color object is not held.
		this.tint.set(tint);
	}

	public final void setAlpha(float alpha) {
		// Only alpha changes; while a tintKey is set, the drawn colour comes from the entity
		// instead.
		this.tint.a = alpha;
	}


	public final Vector2 getPosition() {
		return position;
	}

	public final int getZIndex() {
		return zIndex;
	}

	public final int getLayer() {
		return layer;
	}

	public final String getName() {
		return name;
	}

	public final String getLabel() {
		return label;
	}

	public final String getRenderGraph() {
		return renderGraph;
	}

	public final boolean isVisible() {
		return visible;
	}

	public final float getScaleX() {
		return scaleX;
	}

	public final float getScaleY() {
		return scaleY;
	}

	public final Color getTint() {
		return tint;
	}

	public final float getAlpha() {
		return tint.a;
	}

	public final void applyTint(SpriteBatch sb) {
		// Saved by value so that restoreTint returns the batch to exactly the colour it had
		// before.
		savedTint.set(sb.getColor());
		sb.setColor(resolveTint());
	}

	public final void restoreTint(SpriteBatch sb) {
		sb.setColor(savedTint);
	}

}
