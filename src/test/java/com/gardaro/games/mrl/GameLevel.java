package com.gardaro.games.mrl;

import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.WorldContext;
import com.gardaro.b.render.Renderable;
import com.gardaro.core.Assets;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameWorld;
import com.gardaro.core.TimeMode;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.behaviors.GlowButton;
import com.gardaro.games.mrl.effects2.ColorAlphaAccessor;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.Puzzle2;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;
import com.gardaro.games.mrl.models.screens.BodyAccessor;
import com.gardaro.games.mrl.prefabs.*;
import com.gardaro.games.mrl.puzzleblock.PuzzleBlockFactory;
import com.gardaro.games.mrl.setup.CollisionFilters;
import com.gardaro.games.mrl.setup.GameAssets;
import com.gardaro.games.mrl.setup.HudDigits;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.tutorial2.BodyTweenAccessor;
import com.gardaro.lifecycle.Lifecycle;
import com.gardaro.physics.CollisionTagLookup;
import com.gardaro.registry.Saveable;
import com.gardaro.resources.DefinitionFactory;
import com.gardaro.resources.DefinitionSource;
import com.gardaro.resources.ReflectiveDefinitionSource;
import com.gardaro.tween.accessors.LabelColorAccessor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * The level as game/GameScreen sets it up, for the tests (call on the GL thread): frame timing, a
 * new world, the collision filters, the block part builder, the tag groups, the game's prefabs
 * under their simple names, the tween accessors, and the art and sounds the game registers for
 * its level. finish() clears the level off and puts back what it replaced.
 */
public final class GameLevel {

    private static boolean blockFactoryRegistered;

    private DefinitionSource definitionsBefore;
    private CollisionTagLookup filtersBefore;
    private final Map definitions = new HashMap<>();
    public GameWorld world;
    private GameWorld clockBefore;
    private LifeManager lives;
    private boolean livesMadeHere;

    public GameLevel start() {
        definitionsBefore = Assets.definitions;
        filtersBefore = Assets.collisionFilters;
        clockBefore = GameContext.clock;
        GameContext.gameLoop.frameTimer.maxFrameTime = PhysicsTuning.maxFrameTime;
        GameContext.gameLoop.stepper.setTimeStep(PhysicsTuning.timeStep);
        world = new GameWorld();
        GameContext.setWorld(world);
        GameContext.timeManager.resetTimeScale();
        GameContext.timeManager.setTimeMode(TimeMode.RATIO_TIME);
        Assets.collisionFilters = new CollisionFilters();
        // The game registers it once, with its one screen: so do the tests, for the whole run
        if (!blockFactoryRegistered) {
            GameContext.game.entityFactory.register(new PuzzleBlockFactory());
            blockFactoryRegistered = true;
        }
        GameContext.game.broadcast("middleMirror");
        GameContext.game.broadcast("digit");
        GameContext.game.broadcast("puzzle_block");
        GameContext.game.broadcast("block_part");
        GameContext.game.broadcast(EntityTags.touchableTag);
        GameContext.game.broadcast("PROGRESS_STATE_PROPERTY");
        GameContext.game.broadcast("falling anvil");

        DefinitionFactory[] factories = {
                new LogoBlueprint(), new ArrowHeadSet(), new PuzzleBlock(), new LightningRodBlock(),
                new LightningRod(), new ArrowStack(), new Wall(), new CircuitBackground(),
                new EmptyStaticBody(), new LightningBall(), new LightningBallEnd(), new PlayerBeam(),
                new BeamHitBlockPrefab(), new MirrorBlockPrefab(), new BounceBeam(), new BouncePowerBeam(),
                new ReflectBeam(), new BeamContactEffect(), new WindowMenuPanelPrefab(), new UltimateButton(),
                new EdgeFrameDefinition(), new TiledSquareDefinition(), new StaticFrameDefinition(),
                new FallingAnvilDefinition(), new LightningRodDefinition(), new BeamDefinition(),
                new LifeDiamond(), new LifeGain(), new NormalBeam(), new UltimatePowerUp(),
                new ParticleBlastSmallPrefab(), new LightBlastFlarePrefab(), new LightBlastBlueprint(),
                new LightBlastPrefab(), new ProgressIndicator(), new MetalPipe(), new LeftMirror(),
                new LeftSlider(), new RightMirror(), new RightSlider(),
                new PuzzleBlock2(), new PlainBlock(), new AnvilBlock(), new LightningBlock(), new BombBlock(),
                new BossBlock(), new AlienBlock(), new MirrorBlock(), new MirrorBoltBlock(), new MirrorWallBlock(),
                new ScoreBlock(), new RivetBlock(), new OpaqueWallBlock(), new MirrorWallBlock2(),
                new PuzzleBlock3(), new DiagonalWallBlock(), new GrayWallBlock(),
                new TutorialPointer(), new Boundary()};
        // The ultimate button's prefab takes over the game's one button on being made: it is the game's again
        GlowButton button = GlowButton.instance;
        for (DefinitionFactory factory : factories) {
            definitions.put(factory.getClass().getSimpleName(), factory.create());
        }
        GlowButton.instance = button;
        ReflectiveDefinitionSource definitionSource = new ReflectiveDefinitionSource("com.gardaro.games.mrl.definitions.level", "com.gardaro.games.mrl.prefabs");
        definitionSource.definitions = definitions;
        Assets.definitions = definitionSource;
        GameContext.physics.markDirty();

        Tween.registerAccessor(Body.class, new BodyAccessor());
        Tween.registerAccessor(Renderable.class, new BodyTweenAccessor());
        Tween.registerAccessor(Label.class, new LabelColorAccessor());
        Tween.registerAccessor(Color.class, new ColorAlphaAccessor());

        // Loaded as the game's curtain loads them
        WorldContext assets = new WorldContext();
        GameAssets.loadAssets(assets);
        for (Map.Entry asset : (Iterable<Map.Entry>) assets.getAssetClasses().entrySet()) {
            GameContext.resources.load((String) asset.getKey(), (Class) asset.getValue());
        }
        GameContext.resources.finishLoading();
        return this;
    }

    /** Spawns a prefab of the game at a place, as GameScreen's level context places them. */
    public static Entity spawn(Class<?> prefab, float x, float y, String touchable) {
        PrefabModel model = PrefabModel.obtain();
        model.x = x;
        model.y = y;
        if (touchable != null) {
            model.properties.put(EntityTags.touchableTag, touchable);
        }
        return GameContext.entities.spawn(new PooledEntity(prefab.getSimpleName(), model));
    }

    /** The y of a grid row's centre, as GameScreen places the side mirrors (row 12 left, 9 right). */
    public static float row(int row) {
        return LayoutConstants.originY + LayoutConstants.tileSize / 2f + row * LayoutConstants.tileSize;
    }

    /**
     * A puzzle of one row spawned by the level as its spawners do (PuzzleLevel.spawnPattern), its
     * blocks' centres at column + i and at y = originY + panelHeight + (1 + row) * tileSize.
     */
    public static Puzzle2 puzzle(int column, int row, BlockType... blocks) {
        Puzzle layout = new Puzzle();
        layout.blocks = new BlockType[][]{blocks};
        String[] walls = new String[blocks.length];
        java.util.Arrays.fill(walls, "0000");
        layout.blockWalls = new String[][]{walls};
        return PuzzleLevel.getInstance().spawnPattern(layout, column, row);
    }

    /**
     * The game's lives, listening on the messages as the level loader registers them, with the
     * life counter's digits placed first as the game's scene loader places them (the lives read
     * them when first made).
     */
    public LifeManager lives() throws ReflectiveOperationException {
        WorldContext hud = new WorldContext();
        HudDigits.addLifeDigits(hud);
        for (PooledEntity digit : (Iterable<PooledEntity>) hud.getInstances()) {
            GameContext.world.spawn(digit);
        }
        livesMadeHere = lifeManager().get(null) == null;
        lives = LifeManager.getInstance();
        GameContext.messages.register(lives);
        return lives;
    }

    /** Runs whole frames of the game: time, physics, entities, game-wide tasks and drawing. */
    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            world.update(PhysicsTuning.timeStep);
        }
    }

    /**
     * Takes every puzzle and entity off, leaving the world empty as a new GameScreen's starts, and
     * puts back the definitions, filters and world; lives made here are forgotten, as their
     * counter's digits go.
     */
    public void finish() throws ReflectiveOperationException {
        if (lives != null) {
            GameContext.messages.unregister(lives);
        }
        if (livesMadeHere) {
            lifeManager().set(null, null);
        }
        for (Object puzzle : PuzzleLevel.getInstance().blocks.iterator().toArray()) {
            ((Puzzle2) puzzle).deactivate();
        }
        GameContext.context.world.getState().visit(entity -> {
            entity.destroy();
            return true;
        });
        GameContext.context.world.runFrame();
        // The laser gun and the ultimate button listen on the game's messages from when their prefabs are made
        for (Object template : definitions.values()) {
            for (Lifecycle task : (Iterable<Lifecycle>) ((EntityTemplate) template).agent.stateMachine.collectTasks()) {
                if (task instanceof Saveable) {
                    GameContext.messages.unregister((Saveable) task);
                }
            }
        }
        GravityBehavior.useDefaultGravity();
        Assets.definitions = definitionsBefore;
        Assets.collisionFilters = filtersBefore;
        GameContext.setWorld(clockBefore);
    }

    /** The lives' single instance, which the game makes once. */
    private static Field lifeManager() throws ReflectiveOperationException {
        Field instance = LifeManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        return instance;
    }
}
