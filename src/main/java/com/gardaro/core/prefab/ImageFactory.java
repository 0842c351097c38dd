package com.gardaro.core.prefab;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.SpriteDefinition;
import com.gardaro.b.render.AnimatedSprite;
import com.gardaro.b.render.NamedSpriteGroup;
import com.gardaro.b.render.ParticleEffectNode;
import com.gardaro.b.render.Renderable;
import com.gardaro.b.render.ShaderSprite;
import com.gardaro.b.render.SingleFrameSource;
import com.gardaro.b.render.SpriteLoader;
import com.gardaro.core.GameContext;
import com.gardaro.engine.prefab.ParticleDefinition;
import com.gardaro.engine.prefab.PuzzleSpriteDefinition;

/**
 * Turns a visual definition into the renderable that draws it. The renderable still has to be attached to its
 * entity and added to a render bucket.
 */
public final class ImageFactory {

	/**
	 * The kind of renderable follows the definition: a PuzzleSpriteDefinition gives a NamedSpriteGroup of its
	 * variants, a ParticleDefinition a ParticleEffectNode, a SpriteDefinition with a load spec an AnimatedSprite,
	 * one with a shader a ShaderSprite, and anything else a SingleFrameSource. x and y are the offset from the
	 * body origin and rotation is in degrees.
	 */
	public static Renderable create(ImageDefinition def, float x, float y, float rotation, String renderGraph) {
		Renderable renderable;
		if (def instanceof PuzzleSpriteDefinition) {
			PuzzleSpriteDefinition group = (PuzzleSpriteDefinition) def;
			ObjectMap children = new ObjectMap();
			for (ObjectMap.Entry entry : (ObjectMap.Entries<?, ?>) group.variants.entries()) {
				Renderable child = create((ImageDefinition) entry.value, x, y, rotation, renderGraph);
				// The variants carry only their image, so they take the group's size.
				child.setScaleX(group.getWidth());
				child.setScaleY(group.getHeight());
				children.put(entry.key, child);
			}
			renderable = new NamedSpriteGroup(group.propertyName, children);
		} else if (def instanceof ParticleDefinition) {
			ParticleDefinition particles = (ParticleDefinition) def;
			// Effects of entities spawned during play may not have been loaded with the scene
			if (!GameContext.assets.isLoaded(def.resource.path)) {
				GameContext.assets.load(def.resource.path, ParticleEffect.class);
				GameContext.assets.finishLoading();
			}
			ParticleEffect loaded = GameContext.assets.get(def.resource.path, ParticleEffect.class);
			// Each renderable runs, resets and disposes its own copy of the loaded effect.
			ParticleEffectNode node = new ParticleEffectNode(new ParticleEffect(loaded));
			node.restartOnFinish = particles.looping;
			node.setTintKey(particles.colourProperty);
			// Untinted effects keep the colours of their emitters.
			node.tinted = particles.colourProperty != null || def.tint != null;
			renderable = node;
		} else if (def instanceof SpriteDefinition && ((SpriteDefinition) def).load != null) {
			SpriteDefinition sprite = (SpriteDefinition) def;
			renderable = new AnimatedSprite(SpriteLoader.create(def.resource, sprite.load), sprite.load);
		} else if (def instanceof SpriteDefinition && ((SpriteDefinition) def).shader != null) {
			ShaderSprite shaded = new ShaderSprite(GameContext.assets.loadTexture(def.resource.path));
			shaded.shaderName = ((SpriteDefinition) def).shader;
			renderable = shaded;
		} else {
			renderable = new SingleFrameSource(GameContext.assets.loadTexture(def.resource.path));
		}
		renderable.setName(def.name);
		// Unnamed renderables keep the default label.
		if (def.name != null) {
			renderable.setLabel(def.name);
		}
		renderable.setRenderGraph(renderGraph);
		renderable.setSource(def.resource);
		renderable.setPosition(new Vector2(x, y));
		// Body sprites add the rotation to the body angle, which is in radians.
		renderable.setRotation(rotation * MathUtils.degreesToRadians);
		renderable.setZIndex(def.zOrder);
		renderable.setLayer(def.layer);
		renderable.setScaleX(def.getWidth());
		renderable.setScaleY(def.getHeight());
		renderable.setFlipped(def.isFlipped());
		renderable.setVisible(def.visible);
		if (def.tint != null) {
			renderable.setTint(def.tint);
		}
		return renderable;
	}
}
