/*
 * Lazily created singleton that holds pointer settings and the list of live TutorialComponents.
 * addLaser finds the touchable entity named laser, builds an arrow ImageDefinition from the
 * instance fields and attaches a TutorialComponent carrying the caller's Tickable. That component
 * stays in pointers until clear times it out. The static helpers search entity groups, and
 * TutorialSequence reads arrowSize for its hint timer.
 */
package com.gardaro.games.mrl.tutorial2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.Entity;
import com.gardaro.core.EntityFlag;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.EntityTags;
import com.gardaro.games.mrl.behaviors.AnchorSide;
import com.gardaro.games.mrl.behaviors.TutorialComponent;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

import java.util.Iterator;

public final class TutorialController {


    static TutorialController instance;
    public static float arrowSize = 12.0F;
    public static float arrowSpacing = 2.0F;
    public float pointerLength = 24;
    public float pointerOffset = 15;
    float pointerHeight = 30;
    public float pointerRotation = 0.0F;
    public float messageSpacing = 0.0F;
    float laserAngle = 270;
    float laserLength = 35;
    float laserSpeed = 0.0F;
    public float fadeDuration = 30.0F;
    public float scale = 0.8857143F;
    /**
     * pointerHeight, declared above, is already 30 here, so the vector is (-6, 15).
     */
    Vector2 pointerOffsetVector = new Vector2(-pointerHeight / 5, pointerHeight / 2);
    public Vector2 pointerPosition = new Vector2(0.0F, 0.0F);
    public Vector2 pointerVelocity = new Vector2(0.0F, 0.0F);
    Vector2 gravity = new Vector2(0.0F, -2);
    public Color pointerTint = new Color(1.0F, 1.0F, 1.0F, 0.7F);
    public Array pointers = new Array();


    public static Entity findByName(String name) {
        Iterator iterator = GameContext.entities.getGroup(EntityTags.touchableTag).iterator();
        Entity found;
        while (iterator.hasNext()) {
            Entity entity = (Entity) iterator.next();
            // Compares the string stored under touchableTag with name; the first match wins, and
            // null comes back when none matches.
            if (((String) entity.components.get(EntityTags.touchableTag)).equals(name)) {
                found = entity;
                return found;
            }
        }
        found = null;
        return found;
    }


    public static Entity findMirror(boolean onStack) {
        Iterator iterator = GameContext.entities.getGroup("middleMirror").iterator();
        while (iterator.hasNext()) {
            Entity entity = (Entity) iterator.next();
            // Entities that are removed or flagged for removal are skipped. The first remaining
            // mirror whose stack status matches onStack is returned, or null if there is none.
            if (isRemovable(entity)) {
                continue;
            }
            if (LifeManager.isOnStack(entity) == onStack) {
                return entity;
            }
        }
        return null;
    }


    public static boolean isRemovable(Entity entity) {
        boolean removable;
        if (entity.removed) {
            removable = true;
        } else {
            removable = entity.hasFlag(EntityFlag.REMOVE);
        }
        return removable;
    }


    public static TutorialController getInstance() {
        if (instance == null) {
            instance = new TutorialController();
        }
        return instance;
    }


    public final TutorialComponent add(TutorialComponent component) {
        this.pointers.add(component);
        return component;
    }


    public final void clear() {
        for (TutorialComponent component : (Iterable<TutorialComponent>) this.pointers) {
            // Each component gets onTimeout before the list is emptied.
            component.onTimeout();
        }
        this.pointers.clear();
    }


    public final void addLaser(Tickable listener) {
        // findByName returns null when no touchable is named laser, and laser.agent is used
        // without a check, so that entity must exist first.
        Entity laser = findByName("laser");
        ImageDefinition pointer = new ImageDefinition();
        // The arrow takes its rotation from laserAngle (270), its offset from gravity (0, -2), its
        // height from pointerOffset (15) and its width from pointerLength (24).
        pointer.rotation = laserAngle;
        pointer.setOffset(this.gravity);
        pointer.name = "POINTER";
        pointer.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/arrow2.png");
        pointer.setHeight(this.pointerOffset);
        pointer.tint = this.pointerTint;
        pointer.setWidth(this.pointerLength);
        pointer.layer = 7;
        pointer.zOrder = 1;
        pointer.renderGraph = RenderGraphScreen.renderGraphName2;
        // The component is stored in pointers through add and also attached to the laser's agent
        // under TutorialComponent.COMPONENT_NAME.
        laser.agent.addNamedBehavior(TutorialComponent.COMPONENT_NAME, this.add(new TutorialComponent(new ImageDefinition[]{pointer}, AnchorSide.BOTTOM, listener)));
    }

}
