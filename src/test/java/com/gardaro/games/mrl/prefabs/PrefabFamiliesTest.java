package com.gardaro.games.mrl.prefabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.GlThread;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.WorldContext;
import com.gardaro.core.Assets;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameWorld;
import com.gardaro.core.prefab.EntityFactory;
import com.gardaro.games.mrl.PhysicsTuning;
import com.gardaro.games.mrl.behaviors.BlockPart;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.behaviors.LaserGun;
import com.gardaro.games.mrl.effects.HealthComponent;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle2;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;
import com.gardaro.games.mrl.puzzleblock.PuzzleBlockFactory;
import com.gardaro.games.mrl.setup.CollisionFilters;
import com.gardaro.games.mrl.setup.GameAssets;
import com.gardaro.lifecycle.Lifecycle;
import com.gardaro.physics.CollisionTagLookup;
import com.gardaro.registry.Saveable;
import com.gardaro.resources.DefinitionSource;
import com.gardaro.resources.ReflectiveDefinitionSource;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The prefab families in play, built by their BaseEntityDef.create as game/GameScreen registers them,
 * spawned as the game spawns them (blocks as PuzzleLevel.spawnPattern does, their parts by the
 * game's PuzzleBlockFactory) and hit by the laser's beam, frame by frame.
 */
public class PrefabFamiliesTest {

    static DefinitionSource definitions;
    static CollisionTagLookup filters;
    static EntityFactory factory;
    GameWorld world;
    Entity laser;

    @BeforeClass
    public static void game() throws Exception {
        GlThread.startGame();
        GlThread.call(() -> {
            definitions = Assets.definitions;
            filters = Assets.collisionFilters;
            factory = GameContext.context.entityFactory;
            Assets.collisionFilters = new CollisionFilters();
            GameContext.context.entityFactory = new EntityFactory();
            GameContext.context.entityFactory.register(new PuzzleBlockFactory());
            WorldContext scene = new WorldContext();
            GameAssets.loadAssets(scene);
            for (Map.Entry asset : (Iterable<Map.Entry>) scene.getAssetClasses().entrySet()) {
                GameContext.resources.load((String) asset.getKey(), (Class) asset.getValue());
            }
            GameContext.resources.finishLoading();
            GravityBehavior.resetGravity();
            // The level starts empty, as the world of a new GameScreen does
            clearWorld();
            return null;
        });
    }

    @AfterClass
    public static void restore() throws Exception {
        GlThread.call(() -> {
            Assets.definitions = definitions;
            Assets.collisionFilters = filters;
            GameContext.context.entityFactory = factory;
            GravityBehavior.useDefaultGravity();
            return null;
        });
    }

    /** Fresh definitions for each test, as GameScreen builds them: the laser's gun is one per template. */
    @Before
    public void level() throws Exception {
        GlThread.call(() -> {
            ReflectiveDefinitionSource source = new ReflectiveDefinitionSource("com.gardaro.games.mrl.definitions.level", "com.gardaro.games.mrl.prefabs");
            Map map = new HashMap<>();
            for (BaseEntityDef def : new BaseEntityDef[] {new LightningRodDefinition(), new PlayerBeam(), new ReflectBeam(),
                    new BeamContactEffect(), new LeftMirror(), new RightMirror(), new LifeDiamond(), new PuzzleBlock2(),
                    new PlainBlock(), new BombBlock(), new OpaqueWallBlock(), new RivetBlock(), new ParticleBlastSmallPrefab(), new LightBlastBlueprint()}) {
                map.put(def.getClass().getSimpleName(), def.create());
            }
            source.definitions = map;
            Assets.definitions = source;
            GameContext.gameLoop.frameTimer.maxFrameTime = PhysicsTuning.maxFrameTime;
            GameContext.gameLoop.stepper.setTimeStep(PhysicsTuning.timeStep);
            world = new GameWorld();
            laser = spawn("LightningRodDefinition", 0, 10, 0);
            GameContext.messages.send(LaserGun.INPUT_TAG, "Laser on", null);
            return null;
        });
    }

    /** What the test spawned leaves the world, and the templates' message handlers are unregistered. */
    @After
    public void clear() throws Exception {
        GlThread.call(() -> {
            clearWorld();
            for (Object template : ((ReflectiveDefinitionSource) Assets.definitions).definitions.values()) {
                for (Lifecycle task : (Iterable<Lifecycle>) ((EntityTemplate) template).agent.stateMachine.collectTasks()) {
                    if (task instanceof Saveable) {
                        GameContext.messages.unregister((Saveable) task);
                    }
                }
            }
            return null;
        });
    }

    static void clearWorld() {
        for (Entity e : entities()) {
            e.destroy();
        }
        GameContext.context.world.runFrame();
    }

    static Entity spawn(String prefab, float x, float y, float rotation) {
        PrefabModel model = PrefabModel.obtain();
        model.x = x;
        model.y = y;
        model.rotation = rotation;
        return GameContext.entities.spawn(new PooledEntity(prefab, model));
    }

    /**
     * A puzzle block as PuzzleLevel.spawnPattern spawns it, with the given walls (top, right, bottom,
     * left); returns its part built from the given prefab.
     */
    static Entity block(BlockType type, String walls, String part, float x, float y, Puzzle2 puzzle) {
        PrefabModel model = PrefabModel.obtain();
        model.properties.put("BlockType", type);
        model.properties.put("block_walls", walls);
        model.properties.put(PuzzleColours.puzzleColourProperty, PuzzleColours.nextColour());
        model.x = x;
        model.y = y;
        Entity block = GameContext.entities.spawn(new PooledEntity(PuzzleBlock2.class.getSimpleName(), model));
        GravityBehavior gravity = (GravityBehavior) block.components.get("PuzzleBlockComponent");
        gravity.target = puzzle;
        puzzle.registerBlock(gravity, "" + puzzle.blocks.size);
        for (ObjectMap.Entry<String, BlockPart> parts : (ObjectMap.Entries<String, BlockPart>) gravity.objects.entries()) {
            if (parts.key.startsWith(part)) {
                return parts.value.world;
            }
        }
        return null;
    }

    static Array<Entity> entities() {
        Array<Entity> all = new Array<>();
        GameContext.context.world.getState().visit(e -> {
            all.add(e);
            return true;
        });
        return all;
    }

    static int health(Entity part) {
        return ((HealthComponent) part.components.get("Health")).counter;
    }

    /** Runs the game's frames for this long, or until the entity is taken out of the world. */
    void play(float seconds, Entity until) {
        for (float t = 0; t < seconds && !(until != null && until.removed); t += PhysicsTuning.timeStep) {
            world.update(PhysicsTuning.timeStep);
        }
    }

    void laserAt(float x) {
        laser.physics.body.setTransform(x, 10, 0);
    }

    /**
     * Each mirror's reflecting face turns the beam: with the laser below it, just left of its centre,
     * the beam goes left along the face's height onto the block beside it, and only that block is hit.
     */
    @Test
    public void eachMirrorTurnsTheLaserBeamOntoTheBlockBesideIt() throws Exception {
        GlThread.call(() -> {
            String[] mirrors = {"LeftMirror", "RightMirror", "LifeDiamond"};
            Entity[] blocks = new Entity[3];
            Puzzle2 puzzle = new Puzzle2();
            for (int i = 0; i < 3; i++) {
                float y = 50 + 40 * i;
                // The life stack spawns the diamond turned this way (LifeManager.spawnLife)
                spawn(mirrors[i], 40 + 60 * i, y, i == 2 ? 5.497787f : 0);
                blocks[i] = block(BlockType.HRD, "0000", "PlainBlock", 10 + 60 * i, y - 5, puzzle);
            }
            for (int i = 0; i < 3; i++) {
                laserAt(37 + 60 * i);
                play(0.5f, null);
                for (int j = 0; j < 3; j++) {
                    assertEquals(mirrors[i] + " / block " + j, j <= i, health(blocks[j]) > 0);
                }
            }
            return null;
        });
    }

    /**
     * A hard block (PlainBlock) counts the beam's hits in its health and breaks on the fifth: it
     * leaves the world, plays its destroy sound, spawns its small blast where it stood and is
     * recorded as broken in its puzzle.
     */
    @Test
    public void aHardBlockBreaksOnItsFifthHitWithItsSoundAndBlast() throws Exception {
        GlThread.call(() -> {
            Puzzle2 puzzle = new Puzzle2();
            Entity block = block(BlockType.HRD, "0000", "PlainBlock", 0, 60, puzzle);
            Vector2 at = block.physics.body.getPosition().cpy();
            play(3f, block);

            assertTrue(block.removed);
            assertEquals(5, health(block));
            assertFalse(entities().contains(block, true));
            assertNotNull(block.audio.current);
            int blasts = 0;
            for (Entity e : entities()) {
                if (e.components.containsKey("LightBlastComponent") && e.physics.body.getPosition().epsilonEquals(at, 1e-3f)) {
                    blasts++;
                }
            }
            assertEquals(1, blasts);
            assertEquals(1, ((Array) puzzle.extras.get("0")).size); // under the block's key in its puzzle
            return null;
        });
    }

    /**
     * A bomb broken by the beam blasts 2.5 tiles around it: a bomb two tiles away is set off, one
     * three tiles away (its near face 2.6 tiles off) is not touched.
     */
    @Test
    public void aBombSetsOffTheBombsWithinTwoAndAHalfTilesOnly() throws Exception {
        GlThread.call(() -> {
            float tile = LayoutConstants.tileSize;
            Puzzle2 puzzle = new Puzzle2();
            Entity bomb = block(BlockType.BMB, "0000", "BombBlock", 0, 60, puzzle);
            Entity near = block(BlockType.BMB, "0000", "BombBlock", 2 * tile, 60, puzzle);
            Entity far = block(BlockType.BMB, "0000", "BombBlock", -3 * tile, 60, puzzle);
            play(3f, bomb);
            assertTrue(bomb.removed);
            play(0.5f, null);

            assertTrue(near.removed);
            assertFalse(far.removed);
            assertEquals(0, health(far));
            return null;
        });
    }

    /**
     * The blast stops at a hard block, a beam blocker: the bomb behind it is not set off. A wall in
     * reach, breakable, is knocked loose: it turns dynamic, flies off away from the bomb and is gone
     * two seconds later.
     */
    @Test
    public void aBombsBlastStopsAtHardBlocksAndKnocksLooseTheWallsItReaches() throws Exception {
        GlThread.call(() -> {
            float tile = LayoutConstants.tileSize;
            Puzzle2 puzzle = new Puzzle2();
            Entity bomb = block(BlockType.BMB, "0000", "BombBlock", 0, 60, puzzle);
            block(BlockType.HRD, "0000", "PlainBlock", tile, 60, puzzle);
            Entity shielded = block(BlockType.BMB, "0000", "BombBlock", 2 * tile, 60, puzzle);
            Entity wall = block(BlockType.HOL, "0200", "OpaqueWallBlock", -2 * tile, 60, puzzle);
            play(3f, bomb);
            play(0.5f, null);

            assertFalse(shielded.removed);
            assertEquals(0, health(shielded));
            assertEquals(BodyDef.BodyType.DynamicBody, wall.physics.body.getType());
            assertTrue(wall.physics.body.getLinearVelocity().x < 0);
            play(2f, wall);
            assertTrue(wall.removed);
            return null;
        });
    }
}
