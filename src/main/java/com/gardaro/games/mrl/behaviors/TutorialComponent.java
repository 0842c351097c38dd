/*
 * Shows a tutorial pointer made of images around an entity and removes it once the player acts.
 * The first update builds each image, slots it into the scene's render buckets for its layer and
 * starts a scale-in-then-pulse timeline, then records the entity's starting vector. Later updates
 * end the pointer when that vector moves more than breakDistance, except for STACK and MIDDLE
 * anchors, or when a message has set triggered. Both paths tell the owning Tickable and remove the
 * images. onEnd and onTimeout also use removeImages, which marks the component finished.
 */
package com.gardaro.games.mrl.behaviors;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.GameContext;
import com.gardaro.agent.AgentGroup;
import com.gardaro.agent.Behavior;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.core.prefab.ImageFactory;
import com.gardaro.registry.Saveable;
import com.gardaro.b.render.DepthComparator;
import com.gardaro.b.render.RenderBucket;
import com.gardaro.b.render.Renderable;
import com.gardaro.b.render.SceneRegistry;
import com.gardaro.games.mrl.arena.ArenaState;
import com.gardaro.games.mrl.tutorial2.Tickable;
import com.gardaro.games.mrl.tutorial2.TutorialController;

import java.util.Iterator;

public final class TutorialComponent extends Behavior implements Saveable {

    static public String COMPONENT_NAME = "TutorialComponent";
    /**
     * Null until the images are built, so it also serves as the first-update flag.
     */
    Vector2 startPosition;
    /**
     * Scales are relative to each image's own scale: the image starts 5 times larger, settles over
     * 1 second, then pulses to 1.1 times its scale every 0.5 seconds.
     */
    float pulseScale = 1.1f;
    float initialScale = 5;
    float settleDuration = 1;
    float pulseDuration = 0.5f;

    boolean finished = false;
    boolean triggered = false;

    /**
     * Movement beyond this distance from the start counts as the player acting.
     */
    float breakDistance = 10;

    /**
     * Timelines started for the images; removeImages kills them so the tweens stop acting on
     * disposed renderables.
     */
    private Array timelines = new Array();

    ImageDefinition[] parts;
    AnchorSide anchor;
    Tickable owner;

    public TutorialComponent(ImageDefinition[] parts, AnchorSide anchor, Tickable owner) {
        this.parts = parts;
        this.anchor = anchor;
        this.owner = owner;
        // Only STACK and MIDDLE pointers listen for messages, because they ignore movement; the
        // other anchors rely on distance.
        if (anchor.equals(AnchorSide.STACK) || anchor.equals(AnchorSide.MIDDLE)) {
            GameContext.messages.register(this);
        }
    }

    private void removeFromWorld() {
        removeImages();
        GameContext.messages.unregister(this);
        // Also drops this pointer from TutorialController's list of pointers.
        TutorialController.getInstance().pointers.removeValue(this, true);
    }

    @Override
    public final void update() {
        if (startPosition == null) {
            for (final ImageDefinition part : parts) {
                Renderable renderable = ImageFactory.create(part, part.getX(), part.getY(), part.getRotation(), part.renderGraph);

                // Put the image into the layer's bucket with the same z-order, or into a new bucket
                Array layerBuckets = (Array) world.scene.layers.get(renderable.getRenderGraph());
                boolean added = false;
                // Each bucket whose zOrder matches gets the image, and its sprite arrays are
                // sorted again by depth.
                for (RenderBucket bucket : (Iterable<RenderBucket>) layerBuckets) {
                    if (bucket.zOrder == renderable.getZIndex()) {
                        bucket.add(renderable);
                        for (int i = 0; i < bucket.sprites.size; i++) {
                            ((Array) bucket.sprites.get(i)).sort(new DepthComparator(bucket));
                        }
                        added = true;
                    }
                }
                // When no bucket has this z-order, a new bucket is attached to the world and added
                // to the layer. It is then linked into the render manager's group for this render
                // graph, and that group's list is created first if it is missing.
                if (!added) {
                    RenderBucket newBucket = new RenderBucket();
                    newBucket.attach(world);
                    newBucket.zOrder = renderable.getZIndex();
                    newBucket.add(renderable);
                    layerBuckets.add(newBucket);
                    AgentGroup config = GameContext.renderManager.getConfig();
                    String name = renderable.getRenderGraph();
                    if (!config.groupsByName.containsKey(name)) {
                        config.groupsByName.put(name, new Array());
                    }
                    Array group = new Array();
                    group.add(newBucket);
                    AgentGroup.linkIndices(group, (Array) config.groupsByName.get(name));
                }


                renderable.attach(world);
                // The scale targets are read before any tween runs, so they use the image's
                // original scale; the pulse yoyos 1000 times.
                Timeline t = Timeline.createSequence()
                        .push(Tween.set(renderable, 3).target(renderable.getScaleX() * initialScale, renderable.getScaleY() * initialScale))
                        .push(Tween.to(renderable, 3, settleDuration).target(renderable.getScaleX(), renderable.getScaleY()))
                        .push(Tween.to(renderable, 3, pulseDuration).target(renderable.getScaleX() * pulseScale, renderable.getScaleY() * pulseScale).repeatYoyo(1000, 0));
                t.start(GameContext.tweenManager);
                timelines.add(t);
            }
            // Recorded after the images exist, so the distance test starts from the entity's
            // vector at that frame.
            startPosition = PhysicsMath.getDirection(world);
        }
        Vector2 currentPosition = PhysicsMath.getDirection(world);
        // For example, with breakDistance 10, a distance of 12 ends a LEFT pointer, while a STACK
        // pointer stays.
        if (Math.abs(PhysicsMath.getDistance(startPosition, currentPosition)) > breakDistance && !anchor.equals(AnchorSide.STACK) && !anchor.equals(AnchorSide.MIDDLE)) {
            owner.onActionPerformed();
            removeFromWorld();
        }
        // Set by save on any message; it ends the pointer on the next update, whatever the anchor.
        if (triggered) {
            owner.onActionPerformed();
            removeFromWorld();
        }
    }

    @Override
    public final void save(String tag, ObjectMap data) {
        // Any message triggers the pointer, whatever its tag or data.
        triggered = true;
    }

    @Override
    public final Array getSnapshot() {
        // Subscribes only to ArenaState.inputControllerOutMessage.
        Array tags = new Array();
        tags.add(ArenaState.inputControllerOutMessage);
        return tags;
    }

    @Override
    public final boolean isDone() {
        return finished;
    }

    @Override
    public final void onEnd() {
        // Removes the images and the message registration when the behavior ends.
        super.onEnd();
        removeFromWorld();
    }

    @Override
    public final Object copy() {
        return null;
    }

    /**
     * TutorialController.clear calls this on every pointer it drops: the images go and the
     * component is finished, so its scheduler ends it.
     */
    public final void onTimeout() {
        removeImages();
    }

    public final void removeImages() {
        for (Timeline timeline : (Iterable<Timeline>) timelines) {
            timeline.kill();
        }
        timelines.clear();
        SceneRegistry scene = world.scene;
        // With no scene the images are not searched for, but finished is still set.
        if (scene != null) {
            for (ImageDefinition toBeDestroyed : parts) {
                String imageName = toBeDestroyed.name;
                // Searches every layer and bucket and removes matches by name through iterators,
                // so each renderable sharing a part's name is removed and disposed.
                for (Array layer : (Iterable<Array>) scene.layers.values()) {
                    Iterator i = layer.iterator();
                    while (i.hasNext()) {
                        RenderBucket bucket = (RenderBucket) i.next();
                        for (Array renderables : (Iterable<Array>) bucket.sprites) {
                            Iterator b = renderables.iterator();
                            while (b.hasNext()) {
                                Renderable quadrant = (Renderable) b.next();
                                if (imageName.equals(quadrant.getName())) {
                                    b.remove();
                                    quadrant.dispose();
                                }
                            }
                        }
                    }
                }
            }
        }
        // isDone returns this flag, so the behavior reports done after any of the cleanup paths.
        finished = true;
    }
}
