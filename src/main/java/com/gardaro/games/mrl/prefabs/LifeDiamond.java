/*
 * Builds a kinematic, gold-coloured pickup from three parts: a solid box carrying the diamond
 * image and marker properties, a smaller image-only part, and a circular sensor for touch. It also
 * adds an IdleBehavior, a gold light and three listeners, appended in this order: a state reset, a
 * puzzle spawn and a hit sound. The spawn and sound listeners skip the same three tags. Lightning
 * hits are filled by a no-op handler in the component map, while beam hits go to the
 * EmptyHitComponent on the box part.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.b.k.action.NamedValueAction;
import com.gardaro.b.k.action.ResetStateAction;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.OffsetSettings;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.EntityTags;
import com.gardaro.games.mrl.action.PuzzleSpawnAction;
import com.gardaro.games.mrl.behaviors.EmptyHitComponent;
import com.gardaro.games.mrl.behaviors.IdleBehavior;
import com.gardaro.games.mrl.behaviors.NoopLightningHitHandler;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;

public class LifeDiamond extends BaseEntityDef {

    public static String lifeDiamondName = "LifeDiamondOut";
    public static String collisionEventName = "Collision Destroyed";
    /**
     * Scale of the gold light below, twice the base radius and fixed when the class loads; for
     * example, a base radius of 10 gives 20.
     */
    public static final float lightRadius = LayoutConstants.baseRadius * 2;

    @Override
    public final EntityTemplate create() {
        EntityTemplate entityTemplate = new EntityTemplate();
        entityTemplate.tag = this.getClass().getSimpleName();
        entityTemplate.physics.angle = 0.0f;
        // A kinematic body moves only by the velocity code gives it, and Box2D forces and
        // collisions never push it.
        entityTemplate.physics.bodyType = BodyDef.BodyType.KinematicBody;
        {
            // The object colour is the same gold that tints the light, so both read as one colour.
            entityTemplate.components.put(PuzzleColours.objectColourProperty, PuzzleColours.gold);
            EntityPart entityPart = new EntityPart();
            ImageDefinition mirrorTexture = new ImageDefinition();

            // The box fixture and its image share this size, so the visible diamond matches the
            // collision box.
            float mirrorSize = LayoutConstants.labelSize;

            mirrorTexture = new ImageDefinition();
            mirrorTexture.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/life_diamond.png");
            // Raises the image half a tile above the part's origin; the box fixture gets no
            // matching offset.
            mirrorTexture.setOffset(new Vector2(0, LayoutConstants.tileSize / 2));
            mirrorTexture.name = "Diamond";
            mirrorTexture.setWidth(mirrorSize);
            mirrorTexture.setHeight(mirrorSize);
            mirrorTexture.layer = 3;
            mirrorTexture.zOrder = 0;
            mirrorTexture.renderGraph = RenderGraphScreen.renderGraphName2;

            { // middle mirror shape
                EntityConfig entityConfig = new EntityConfig();
                entityConfig.type = ShapeType.BOX;
                entityConfig.name = "mirror_slider";
                entityConfig.density = 1.0f;
                entityConfig.width = mirrorSize;
                entityConfig.height = mirrorSize;
                entityConfig.rotation = 0.0f;
                entityConfig.friction = 0.0f;
                // Zero friction and restitution 1.0 let bodies bounce off the box at full speed
                // with no sideways drag.
                entityConfig.restitution = 1.0f;
                {
                    EntityPart entityPart1 = new EntityPart();
                    entityPart1.name = "Diamond";

                    // These two properties store null, so a reader can act only on the key being
                    // present.
                    entityPart1.properties.put("mirror", (Object) null);
                    entityPart1.properties.put("Lightning_Rod", (Object) null);
                    // The touchable tag carries the value middleMirror, and the BeamHitHandler
                    // property holds an EmptyHitComponent for this part.
                    entityPart1.properties.put(EntityTags.touchableTag,"middleMirror");
                    entityPart1.properties.put("BeamHitHandler",new EmptyHitComponent());

                    entityPart1.config = entityConfig;
                    entityPart1.image = mirrorTexture;

                    entityTemplate.addComponent(entityPart1);
                }

            }

            // The touch circle's width and height are set to 2.5 base radii, wider than the
            // light's 2; for example, a base radius of 10 gives a circle of 25 and a light of 20.
            float radius = LayoutConstants.baseRadius * 2.5f;

            {
                mirrorTexture = new ImageDefinition();
                mirrorTexture.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/life_diamond.png");
                mirrorTexture.name = "Diamond_mini";
                // The small image is sized from innerHeight, not from the box; for example, an
                // innerHeight of 40 gives 26 by 26. The part gets no config, so it only displays.
                mirrorTexture.setWidth(LayoutConstants.innerHeight * 0.65f);
                mirrorTexture.setHeight(LayoutConstants.innerHeight * 0.65f);
                mirrorTexture.layer = 3;
                mirrorTexture.zOrder = 0;
                mirrorTexture.renderGraph = RenderGraphScreen.renderGraphName2;

                entityPart = new EntityPart();

                entityPart.image = mirrorTexture;

                entityTemplate.addComponent(entityPart);

            }

            { // touch sphere shape
                EntityConfig entityConfig = new EntityConfig();
                entityConfig.type = ShapeType.CIRCLE;
                entityConfig.width = radius;
                entityConfig.height = entityConfig.width;
                entityConfig.name = "none";
                // As a sensor, the circle reports overlaps for touch without producing any
                // collision response.
                entityConfig.sensor = true;
                {
                    entityPart = new EntityPart();
                    entityPart.name = "Touch sphere";

                    entityPart.config = entityConfig;

                    entityTemplate.addComponent(entityPart);
                }

            }

            entityTemplate.components.put("LifeDiamondComponent", new IdleBehavior());

            {//Add in place light for internal
                OffsetSettings lightSettings = new OffsetSettings();
                lightSettings.name = "cl";
                // Color.set copies the gold channels into the settings' own tint rather than
                // sharing the PuzzleColours object.
                lightSettings.tint.set(PuzzleColours.gold);
                lightSettings.scale = lightRadius;
                lightSettings.zOrder = 50;
                entityTemplate.addListener(lightSettings);
            }

            {//reset on collision

                ResetStateAction resetStateAction = new ResetStateAction();
                entityTemplate.listeners.add(resetStateAction);

            }
            {//Spawn on collision

                PuzzleSpawnAction puzzleSpawnAction = new PuzzleSpawnAction();
                // The spawn action and the sound action below exclude the same three tags; a new
                // exclusion must go on both to keep spawning and the chime in step.
                puzzleSpawnAction.excludeTag(AlienBlock.class.getSimpleName());
                puzzleSpawnAction.excludeTag(BossBlock.class.getSimpleName());
                puzzleSpawnAction.excludeTag("falling anvil");

                entityTemplate.listeners.add(puzzleSpawnAction);

            }

            {
                // add the collision chime
                NamedValueAction namedValueAction = new NamedValueAction();
                namedValueAction.excludeTag(AlienBlock.class.getSimpleName());
                namedValueAction.excludeTag(BossBlock.class.getSimpleName());
                namedValueAction.excludeTag("falling anvil");

                SoundDefinition soundDefinition = new SoundDefinition();
                // This sound has no name and goes to the action, not to entityTemplate.sounds as
                // LifeGain's named sound does.
                soundDefinition.soundNames.add("data/audio/effects/baseline_hit.mp3");
                namedValueAction.addDefinition(soundDefinition);
                entityTemplate.listeners.add(namedValueAction);

            }


            // Stored under the LightningHitHandler key, next to the IdleBehavior stored under
            // LifeDiamondComponent.
            entityTemplate.components.put("LightningHitHandler", new NoopLightningHitHandler());

        }

        return entityTemplate;
    }
}
