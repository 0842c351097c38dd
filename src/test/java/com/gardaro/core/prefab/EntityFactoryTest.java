/*
 * Once per class, on the GL thread, installs a definition source that holds two 1 x 1 block
 * templates, a box and a ball. Each template carries a physics part, a textured face, a glow
 * light, a fuse timer, the puzzle_block component and a Recorder collision handler. The spawning
 * tests check how the body, fixture, agent, behaviours, scene and light link to the entity, record
 * collisions into the shared hits list, and switch a collision dispatcher proxy off and on. Two
 * more tests build through a replacing EntityLoader and dispose a NamedSpriteGroup, outside
 * GlThread.call.
 */
package com.gardaro.core.prefab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.b.prefab.EntityLoadMode;
import com.gardaro.b.prefab.EntityLoader;
import com.gardaro.b.render.NamedSpriteGroup;
import com.gardaro.physics.CollisionDispatcherProxy;
import box2dLight.Light;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.Array;
import com.gardaro.GlThread;
import com.gardaro.agent.Agent;
import com.gardaro.agent.Behavior;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.OffsetSettings;
import com.gardaro.b.render.RenderBucket;
import com.gardaro.b.render.Renderable;
import com.gardaro.effects.IntervalTimer;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.core.Assets;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.physics.CollisionHandler;
import com.gardaro.resources.ReflectiveDefinitionSource;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Entities spawned through GameContext as the game spawns them: built from their templates,
 * colliding through their handlers and leaving the world once destroyed.
 */
public class EntityFactoryTest {

    /**
     * Shared by every Recorder and every test; each test clears it before the step it checks.
     */
    static final List<String> hits = new ArrayList<>();

    /**
     * copy gives each copy a new Recorder, but all of them write to the one hits list.
     */
    public static class Recorder extends CollisionHandler {
        @Override
        public void onCollide(Entity owner, Entity collided) {
            hits.add(owner.name + ">" + collided.name);
        }

        @Override
        public Object copy() {
            return new Recorder();
        }
    }

    /**
     * The shape is a ShapeType code stored as the config's type. The face draws
     * target/test-block.png in the blocks render graph at z 2. The glow is scaled to 3 with offset
     * (0, 1), and the fuse is an IntervalTimer with interval 5.
     */
    static EntityTemplate block(int shape) {
        EntityTemplate template = new EntityTemplate();
        EntityConfig config = new EntityConfig();
        config.type = shape;
        config.width = 1;
        config.height = 1;
        config.density = 1;
        EntityPart part = new EntityPart();
        part.config = config;
        template.addComponent(part);
        // The first test expects spawned blocks in the puzzle_block group, which level()
        // broadcasts.
        template.components.put("puzzle_block", null);
        IntervalTimer fuse = new IntervalTimer();
        fuse.setInterval(5);
        template.components.put("fuse", fuse);
        ImageDefinition image = new ImageDefinition();
        image.resource = new ResourceDescriptor(ResourceType.TEXTURE, "target/test-block.png");
        image.name = "face";
        image.renderGraph = "blocks";
        image.zOrder = 2;
        EntityPart face = new EntityPart();
        face.image = image;
        template.addComponent(face);
        OffsetSettings glow = new OffsetSettings();
        glow.name = "glow";
        glow.scale = 3;
        glow.zOrder = 16;
        glow.offset.set(0, 1);
        template.addListener(glow);
        template.actions.add(new Recorder());
        return template;
    }

    @BeforeClass
    public static void level() throws Exception {
        GlThread.startGame();
        GlThread.call(() -> {
            // Writes a blank 2 x 2 PNG so that the face's texture path exists; Gdx.files is only
            // usable once the application runs, so this is done inside call.
            Pixmap pixmap = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
            PixmapIO.writePNG(Gdx.files.local("target/test-block.png"), pixmap);
            pixmap.dispose();
            ReflectiveDefinitionSource definitions = new ReflectiveDefinitionSource("level", "none");
            definitions.definitions.put("Box", block(ShapeType.BOX));
            definitions.definitions.put("Ball", block(ShapeType.CIRCLE));
            // Replaces Assets.definitions for the whole class; the replacing-loader test casts it
            // back to add its own template.
            Assets.definitions = definitions;
            // Makes puzzle_block a tag group, as GameLevel does for the game's tags, so getGroup
            // finds the blocks.
            GameContext.game.broadcast("puzzle_block");
            return null;
        });
    }

    /**
     * Only x is set on the pooled model, and every entity spawned here goes into the blocks render
     * graph.
     */
    static Entity spawn(String name, String template, float x) {
        PrefabModel model = PrefabModel.obtain();
        model.x = x;
        return GameContext.entities.spawn(new PooledEntity(name, "blocks", template, model));
    }

    @Test
    public void spawnedEntitiesCollideThroughTheirHandlersAndLeaveOnceDestroyed() throws Exception {
        GlThread.call(() -> {
            World world = GameContext.physics.getWorld();
            int bodies = world.getBodyCount();
            // The box at 0 and the ball at 0.5 are each 1 wide, so they overlap from the start and
            // one step must report contact.
            Entity a = spawn("a", "Box", 0f);
            Entity b = spawn("b", "Ball", 0.5f);
            Body body = a.physics.body;
            // The body points back at its entity, and its single fixture's Agent has the entity's
            // agent as parent and shares its collision dispatcher.
            assertSame(a, body.getUserData());
            assertEquals(1, body.getFixtureList().size);
            Agent shape = (Agent) body.getFixtureList().first().getUserData();
            assertSame(a.agent, shape.parent);
            assertSame(a.agent.collisions, shape.collisions);
            assertEquals(bodies + 2, world.getBodyCount());
            assertTrue(GameContext.context.getGroup("puzzle_block").contains(a));
            Behavior fuse = a.agent.findBehavior("fuse");
            // Each entity gets its own fuse instance, so the two entities' fuses differ.
            assertTrue(fuse instanceof IntervalTimer && fuse != b.agent.findBehavior("fuse"));
            assertSame(fuse, a.components.get("fuse"));
            assertSame(a, fuse.world);
            Renderable face = a.scene.find("face");
            assertSame(a, face.sceneContext);
            Light glow = a.physics.getHandler("glow").tint;
            // The renderer is updated before reading the light: scale 3 gives distance 3, and
            // offset (0, 1) gives y 1 for an entity at y 0.
            GameContext.renderer.getRenderer().update();
            assertEquals(3, glow.getDistance(), 1e-4f);
            assertEquals(1, glow.getPosition().y, 1e-4f);
            assertEquals(2, ((RenderBucket) ((Array) a.scene.layers.get("blocks")).first()).zOrder);

            hits.clear();
            // One 1/60 s step with 8 velocity and 3 position iterations; the contact must be
            // reported from both sides, giving a>b and b>a.
            world.step(1 / 60f, 8, 3);
            assertTrue(hits.toString(), hits.contains("a>b") && hits.contains("b>a"));

            a.destroy();
            // A frame is run before the checks, and only after it must a be out of the group with
            // one body fewer.
            GameContext.context.world.runFrame();
            assertFalse(GameContext.context.getGroup("puzzle_block").contains(a));
            assertTrue(GameContext.context.getGroup("puzzle_block").contains(b));
            assertEquals(bodies + 1, world.getBodyCount());
            return null;
        });
    }

    @Test
    public void aProxyAddsToAndSwitchesTheHandlersOfTheDispatcherItStandsFor() throws Exception {
        GlThread.call(() -> {
            // At x 5 and 8 the blocks do not touch, so the contact callbacks below are made by
            // hand.
            Entity a = spawn("pa", "Box", 5f);
            Entity b = spawn("pb", "Box", 8f);
            Fixture other = b.physics.body.getFixtureList().first();
            CollisionDispatcherProxy proxy = new CollisionDispatcherProxy();
            proxy.setOwner(a);
            proxy.addPreHandler(new Recorder());
            // The proxy is switched off before any contact, so no hits are expected from either
            // callback.
            proxy.deactivate();
            hits.clear();
            a.agent.collisions.onPreContact(b, other, null, null);
            a.agent.collisions.onBeginContact(b, other, null, null);
            assertTrue(hits.toString(), hits.isEmpty());
            proxy.activate();
            // Once the proxy is active, one pre-contact call must give exactly one hit, pa>pb.
            a.agent.collisions.onPreContact(b, other, null, null);
            assertEquals("[pa>pb]", hits.toString());
            // Both entities are destroyed and a frame is run, so later tests start from the same
            // world.
            a.destroy();
            b.destroy();
            GameContext.context.world.runFrame();
            return null;
        });
    }

    @Test
    public void aReplacingLoaderSwapsTheTemplatesBehavioursForItsOwn() throws Exception {
        EntityTemplate fused = new EntityTemplate();
        fused.agent.addNamedBehavior("fuse", new IntervalTimer());
        ((ReflectiveDefinitionSource) Assets.definitions).definitions.put("Fused", fused);
        EntityLoader loader = new EntityLoader();
        loader.templatePath = "Fused";
        // With REPLACE, the built agent has the loader's timer behaviour and none of the
        // template's: timer is found and fuse is not.
        loader.version = EntityLoadMode.REPLACE;
        loader.agent = new Agent();
        loader.agent.addNamedBehavior("timer", new IntervalTimer());
        loader.components = new ObjectMap();
        loader.listeners = new Array();
        Agent built = loader.build().agent;
        assertTrue(built.findBehavior("timer") instanceof IntervalTimer);
        assertEquals(null, built.findBehavior("fuse"));
    }

    @Test
    public void aGroupOfNamedImagesDisposesEachOfThem() {
        List<String> disposed = new ArrayList<>();
        ObjectMap children = new ObjectMap();
        for (String colour : new String[]{"red", "blue"}) {
            // Each child only records its colour when disposed, so the group's dispose needs no
            // GL.
            children.put(colour, new Renderable() {
                public void draw() {
                }

                public void dispose() {
                    disposed.add(colour);
                }
            });
        }
        new NamedSpriteGroup("colour", children).dispose();
        // Two children give two disposals.
        assertEquals(2, disposed.size());
    }
}
