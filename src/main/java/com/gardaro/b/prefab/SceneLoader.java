/*
 * Loads a described world into the running game and gathers the asset paths its entities need.
 * loadScene works between the screen's beginLoad and endLoad in a fixed order: it disposes and
 * resets physics, places the camera and ambient light, spawns the default-tagged instance and then
 * the rest, runs scene hooks, installs the world's agent strategy and sets the camera colour.
 * collectSounds fills a caller's map from asset path to asset class by walking each instance's
 * template, its parts, and the actions and listeners attached to it.
 */
package com.gardaro.b.prefab;

import box2dLight.RayHandler;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.Assets;
import com.gardaro.core.GameContext;
import com.gardaro.core.Screen;
import com.gardaro.agent.AgentSystem;
import com.gardaro.effects.SpriteData;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.exceptions.LoadException;
import com.gardaro.physics.CollisionHandler;
import com.gardaro.b.k.action.NamedValueAction;
import com.gardaro.b.k.action.RandomLerpAction;
import com.gardaro.resources.ResourceDescriptor;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class SceneLoader {

	protected String objectDataPath = "data/game/objects/";

	Screen screen;

	public SceneLoader(Screen screen) {
		this.screen = screen;
	}

	/**
	 * Handlers of other types add nothing. For a RandomLerpAction each sprite name is looked up as
	 * a definition and walked in full through collectSoundsFromObject; a failed lookup prints its
	 * stack trace and that sprite is skipped. For a NamedValueAction every sound name of every
	 * channel definition maps to Sound.class.
	 */
	private void collectSoundsFromActions(Array handlers, Map sounds) {
		for (CollisionHandler handler : (Iterable<CollisionHandler>) handlers) {
			if (handler instanceof RandomLerpAction) {
				RandomLerpAction randomLerpAction = (RandomLerpAction) handler;
				for (SpriteData spriteData : (List<SpriteData>) randomLerpAction.effectSpawner.spriteData) {
					EntityTemplate obj = null;
					try {
						obj = Assets.definitions.getDefinition(spriteData.name);
					} catch (LoadException e) {
						e.printStackTrace();
					}
					if (obj != null) {
						collectSoundsFromObject(sounds, obj);
					}
				}
			}
			if (handler instanceof NamedValueAction) {
				NamedValueAction namedValueAction = (NamedValueAction) handler;
				for (SoundDefinition sound : (Collection<SoundDefinition>) namedValueAction.channel.definitions.values()) {
					for (String sfx : (List<String>) sound.soundNames) {
						sounds.put(sfx, Sound.class);
					}
				}
			}
		}
	}

	/**
	 * Keys are asset paths, so a path reached twice keeps one entry, holding the class from its
	 * last put. Sound names map to Sound.class, and image resources map to their descriptor's
	 * asset class.
	 */
	private void collectSoundsFromObject(Map sounds, EntityTemplate obj) {
		for (SoundDefinition sound : (Iterable<SoundDefinition>) obj.sounds) {
			for (String sfx : (List<String>) sound.soundNames) {
				sounds.put(sfx, Sound.class);
			}
		}
		for (EntityPart part : (Iterable<EntityPart>) obj.parts) {
			// Parts without an image contribute nothing.
			if (part.image != null) {
				for (ResourceDescriptor resourceDescriptor : (List<ResourceDescriptor>) part.image.getResources()) {
					sounds.put(resourceDescriptor.path, resourceDescriptor.type.assetClass);
				}
			}
		}
		collectSoundsFromActions(obj.actions, sounds);
		collectSoundsFromActions(obj.listeners, sounds);
	}

	/**
	 * Zoom comes from world.scale. The translation is world.position minus the camera's current x
	 * and y, so the camera ends at world.position: from (5, 3) to a target of (10, 2) it moves by
	 * (5, -1).
	 */
	public void applyCamera(WorldContext world) {
		OrthographicCamera camera = GameContext.cameras.getCamera();
		camera.zoom = world.scale;
		Vector2 position = world.position.cpy();
		Vector3 size = camera.position.cpy();
		camera.translate(position.sub(size.x, size.y));
		// The UI built right after a load projects through this camera, so its matrices follow now.
		camera.update();
	}

	/**
	 * The map is filled in place and is not cleared first, so entries from earlier calls remain.
	 */
	public final void collectSounds(Map sounds, WorldContext world) {
		for (PooledEntity instance : (Collection<PooledEntity>) world.getInstances()) {
			collectSoundsFromObject(sounds, instance.getTemplate());
		}
	}

	public final void loadScene(WorldContext world) {

		screen.beginLoad();

		// Dispose and reset come before every spawn below, so all instances of this load are
		// spawned after the reset.
		GameContext.physics.getWorld().dispose();
		GameContext.physics.reset();

		applyCamera(world);
		RayHandler spriteBatch = GameContext.renderer.getRenderer();
		spriteBatch.setAmbientLight(world.tint);
		// The instance stored under defaultTag is spawned ahead of all others. The loop below
		// skips instances whose name equals defaultTag so that it is not spawned twice, which
		// relies on that instance's name matching its key.
		PooledEntity defaultInstance = (PooledEntity) world.instances.get(WorldContext.defaultTag);
		GameContext.world.spawn(defaultInstance);

		for (PooledEntity instance : (Collection<PooledEntity>) world.getInstances()) {
			if (!instance.name.equals(WorldContext.defaultTag)) {
				GameContext.world.spawn(instance);
			}
		}
		AgentSystem agentSystem = world.strategy;
		// Scene hooks are consumed and refreshed only for worlds that have an id.
		if (world.id != null) {
			GameContext.sceneHooks.handler.consume(world.id);
			GameContext.sceneHooks.handler.refresh();
		}
		GameContext.world.setState(agentSystem);
		GameContext.cameras.setColor(world.borderColor);

		screen.endLoad();

	}

}
