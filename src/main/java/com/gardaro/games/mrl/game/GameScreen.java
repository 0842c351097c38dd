/*
 * Builds the whole game screen in its constructor and manages pause and resume. It sets loop
 * timing, creates and publishes the physics world, and installs collision filters, tags, tween
 * accessors and shaders. It then fills a table of prefab definitions keyed by class name and lays
 * out a WorldContext with the board, HUD strips, mirrors and laser marker. That context, a font
 * bundle and a LevelLoader go to SplashScreen.show. Most steps write into the shared GameContext
 * and Assets statics, so later steps depend on earlier ones, such as the light filter lookup
 * needing the collision filters first.
 */
package com.gardaro.games.mrl.game;

import box2dLight.Light;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.Assets;
import com.gardaro.core.BaseScreen;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameWorld;
import com.gardaro.core.TimeMode;
import com.gardaro.resources.DefinitionFactory;
import com.gardaro.resources.ReflectiveDefinitionSource;
import com.gardaro.core.resources.descriptors.FontDescriptor;
import com.gardaro.core.resources.bundle.BundleDescriptor;
import com.gardaro.font.FontParameter;
import com.gardaro.physics.CollisionFilter;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.SceneLoader;
import com.gardaro.b.prefab.WorldContext;
import com.gardaro.b.render.RenderException;
import com.gardaro.b.render.Renderable;
import com.gardaro.b.render.ScreenShake;
import com.gardaro.tween.TweenUpdater;
import com.gardaro.tween.accessors.LabelColorAccessor;
import com.gardaro.games.mrl.EntityTags;
import com.gardaro.games.mrl.FontNames;
import com.gardaro.games.mrl.PhysicsTuning;
import com.gardaro.games.mrl.ShaderNames;
import com.gardaro.games.mrl.tutorial2.BodyTweenAccessor;
import com.gardaro.games.mrl.camera.CameraFollower;
import com.gardaro.games.mrl.prefabs.AlienBlock;
import com.gardaro.games.mrl.prefabs.AnvilBlock;
import com.gardaro.games.mrl.prefabs.ArrowHeadSet;
import com.gardaro.games.mrl.prefabs.ArrowStack;
import com.gardaro.games.mrl.prefabs.BeamContactEffect;
import com.gardaro.games.mrl.prefabs.BeamDefinition;
import com.gardaro.games.mrl.prefabs.BeamHitBlockPrefab;
import com.gardaro.games.mrl.prefabs.BombBlock;
import com.gardaro.games.mrl.prefabs.BossBlock;
import com.gardaro.games.mrl.prefabs.Boundary;
import com.gardaro.games.mrl.prefabs.BounceBeam;
import com.gardaro.games.mrl.prefabs.BouncePowerBeam;
import com.gardaro.games.mrl.prefabs.CircuitBackground;
import com.gardaro.games.mrl.prefabs.DiagonalWallBlock;
import com.gardaro.games.mrl.prefabs.EdgeFrameDefinition;
import com.gardaro.games.mrl.prefabs.EmptyStaticBody;
import com.gardaro.games.mrl.prefabs.FallingAnvilDefinition;
import com.gardaro.games.mrl.prefabs.GrayWallBlock;
import com.gardaro.games.mrl.prefabs.LeftMirror;
import com.gardaro.games.mrl.prefabs.LeftSlider;
import com.gardaro.games.mrl.prefabs.LifeDiamond;
import com.gardaro.games.mrl.prefabs.LifeGain;
import com.gardaro.games.mrl.prefabs.LightBlastBlueprint;
import com.gardaro.games.mrl.prefabs.LightBlastFlarePrefab;
import com.gardaro.games.mrl.prefabs.LightBlastPrefab;
import com.gardaro.games.mrl.prefabs.LightningBall;
import com.gardaro.games.mrl.prefabs.LightningBallEnd;
import com.gardaro.games.mrl.prefabs.LightningBlock;
import com.gardaro.games.mrl.prefabs.LightningRod;
import com.gardaro.games.mrl.prefabs.LightningRodBlock;
import com.gardaro.games.mrl.prefabs.LightningRodDefinition;
import com.gardaro.games.mrl.prefabs.LogoBlueprint;
import com.gardaro.games.mrl.prefabs.MetalPipe;
import com.gardaro.games.mrl.prefabs.MirrorBlock;
import com.gardaro.games.mrl.prefabs.MirrorBlockPrefab;
import com.gardaro.games.mrl.prefabs.MirrorBoltBlock;
import com.gardaro.games.mrl.prefabs.MirrorWallBlock;
import com.gardaro.games.mrl.prefabs.MirrorWallBlock2;
import com.gardaro.games.mrl.prefabs.NormalBeam;
import com.gardaro.games.mrl.prefabs.OpaqueWallBlock;
import com.gardaro.games.mrl.prefabs.ParticleBlastSmallPrefab;
import com.gardaro.games.mrl.prefabs.PlainBlock;
import com.gardaro.games.mrl.prefabs.PlayerBeam;
import com.gardaro.games.mrl.prefabs.ProgressIndicator;
import com.gardaro.games.mrl.prefabs.PuzzleBlock;
import com.gardaro.games.mrl.prefabs.PuzzleBlock2;
import com.gardaro.games.mrl.prefabs.PuzzleBlock3;
import com.gardaro.games.mrl.prefabs.ReflectBeam;
import com.gardaro.games.mrl.prefabs.RightMirror;
import com.gardaro.games.mrl.prefabs.RightSlider;
import com.gardaro.games.mrl.prefabs.RivetBlock;
import com.gardaro.games.mrl.prefabs.ScoreBlock;
import com.gardaro.games.mrl.prefabs.StaticFrameDefinition;
import com.gardaro.games.mrl.prefabs.TiledSquareDefinition;
import com.gardaro.games.mrl.prefabs.TutorialPointer;
import com.gardaro.games.mrl.prefabs.UltimateButton;
import com.gardaro.games.mrl.prefabs.UltimatePowerUp;
import com.gardaro.games.mrl.prefabs.Wall;
import com.gardaro.games.mrl.prefabs.WindowMenuPanelPrefab;
import com.gardaro.games.mrl.setup.GameAssets;
import com.gardaro.games.mrl.setup.CollisionFilters;
import com.gardaro.games.mrl.setup.HudDigits;
import com.gardaro.games.mrl.arena.ArenaState;
import com.gardaro.games.mrl.arena.MirrorInputController;
import com.gardaro.games.mrl.effects2.ColorAlphaAccessor;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.status.ScoreManager;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.menu.SplashScreen;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.PlayRelationship;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.puzzles.BuildConfig;
import com.gardaro.games.mrl.models.screens.BodyAccessor;
import com.gardaro.games.mrl.models.screens.ScreenManager;
import com.gardaro.games.mrl.puzzleblock.PuzzleBlockFactory;
import com.gardaro.games.mrl.scene.PuzzleSceneLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * All setup runs in the constructor, so each new instance replaces the world, collision filters
 * and definition table held in the shared statics.
 */
public final class GameScreen extends BaseScreen {

    String className = this.getClass().getSimpleName();

    /**
     * Copied from BuildConfig.debug when the screen is created; it switches renderer debug drawing
     * below.
     */
    boolean debugMode = BuildConfig.debug;
    /**
     * Gates both pause and resume: while it is false, its starting value, neither method does
     * anything beyond super.pause.
     */
    boolean paused = false;

    SplashScreen curtain;
    
    /**
     * Its currentScreen is paused and resumed, so it must be non-null whenever paused is true.
     */
    ScreenManager level;
    /**
     * PuzzleSceneLoader bound to this screen's world; it is passed to curtain.show together with
     * the level context.
     */
    SceneLoader definitionLoader;
    private GameWorld world;

    public GameScreen() {
        // Frame-time cap and fixed physics step are set before any world exists, so the first step
        // already uses the PhysicsTuning values.
        GameContext.gameLoop.frameTimer.maxFrameTime = PhysicsTuning.maxFrameTime;
        GameContext.gameLoop.stepper.setTimeStep(PhysicsTuning.timeStep);

        // The same world is published through GameContext here and set on this screen further
        // down.
        world = new GameWorld();
        GameContext.setWorld(world);
        // Time scale is reset to its default before RATIO_TIME mode is chosen.
        GameContext.timeManager.resetTimeScale();
        GameContext.timeManager.setTimeMode(TimeMode.RATIO_TIME);
        // Must run before the "light_effects" lookup below, which reads from these filters.
        Assets.collisionFilters = new CollisionFilters();

        GameContext.game.entityFactory.register(new PuzzleBlockFactory());

        GameContext.game.broadcast("middleMirror");
        GameContext.game.broadcast("digit");
        GameContext.game.broadcast("puzzle_block");
        GameContext.game.broadcast("block_part");
        GameContext.game.broadcast(EntityTags.touchableTag);
        GameContext.game.broadcast("PROGRESS_STATE_PROPERTY");
        GameContext.game.broadcast("falling anvil");
        
        // The renderer follows the debug flag, while physics body outlines are always drawn and
        // joints never are.
        GameContext.renderer.setDebug(debugMode);
        GameContext.physics.getStepMode().setDrawBodies(true);
        GameContext.physics.getStepMode().setDrawJoints(false);

        CollisionFilter lightFilter = Assets.collisionFilters.lookupFilter("light_effects");
        // Every light uses the bit values of the "light_effects" filter for contacts.
        Light.setGlobalContactFilter(lightFilter.categoryBits, lightFilter.categoryBits, lightFilter.maskBits);

        GameContext.physics.setContactListener(new RenderGraphScreen(GameContext.renderer.getCamera()));

        // Scans the two named packages; its definitions map is replaced below by the hand-filled
        // table.
        ReflectiveDefinitionSource definitionSource = new ReflectiveDefinitionSource("com.gardaro.games.mrl.definitions.level", "com.gardaro.games.mrl.prefabs");
        // Keyed by each factory's simple class name, with the created definition as the value.
        Map definitions = new HashMap<>();

        addDefinition(definitions, new LogoBlueprint());
        addDefinition(definitions, new ArrowHeadSet());
        addDefinition(definitions, new PuzzleBlock());
        addDefinition(definitions, new LightningRodBlock());
        addDefinition(definitions, new LightningRod());
        addDefinition(definitions, new ArrowStack());
        addDefinition(definitions, new Wall());
        addDefinition(definitions, new CircuitBackground());
        addDefinition(definitions, new EmptyStaticBody());
        addDefinition(definitions, new LightningBall());
        addDefinition(definitions, new LightningBallEnd());
        addDefinition(definitions, new PlayerBeam());
        addDefinition(definitions, new BeamHitBlockPrefab());
        addDefinition(definitions, new MirrorBlockPrefab());
        addDefinition(definitions, new BounceBeam());
        addDefinition(definitions, new BouncePowerBeam());
        addDefinition(definitions, new ReflectBeam());
        addDefinition(definitions, new BeamContactEffect());
        addDefinition(definitions, new WindowMenuPanelPrefab());
        addDefinition(definitions, new UltimateButton());
        addDefinition(definitions, new EdgeFrameDefinition());
        addDefinition(definitions, new TiledSquareDefinition());
        addDefinition(definitions, new StaticFrameDefinition());
        addDefinition(definitions, new FallingAnvilDefinition());
        addDefinition(definitions, new LightningRodDefinition());
        addDefinition(definitions, new BeamDefinition());
        addDefinition(definitions, new LifeDiamond());
        // A second LifeGain puts under the same "LifeGain" key, so only the definition created by
        // this call remains in the table.
        addDefinition(definitions, new LifeGain());
        addDefinition(definitions, new LifeGain());
        addDefinition(definitions, new NormalBeam());
        addDefinition(definitions, new UltimatePowerUp());
        addDefinition(definitions, new ParticleBlastSmallPrefab());
        addDefinition(definitions, new LightBlastFlarePrefab());
        addDefinition(definitions, new LightBlastBlueprint());
        addDefinition(definitions, new LightBlastPrefab());
        addDefinition(definitions, new ProgressIndicator());
        addDefinition(definitions, new MetalPipe());
        addDefinition(definitions, new LeftMirror());
        addDefinition(definitions, new LeftSlider());
        addDefinition(definitions, new RightMirror());
        addDefinition(definitions, new RightSlider());


        addDefinition(definitions, new PuzzleBlock2());
        addDefinition(definitions, new PlainBlock());
        addDefinition(definitions, new AnvilBlock());
        addDefinition(definitions, new LightningBlock());
        addDefinition(definitions, new BombBlock());
        addDefinition(definitions, new BossBlock());
        addDefinition(definitions, new AlienBlock());
        addDefinition(definitions, new MirrorBlock());
        addDefinition(definitions, new MirrorBoltBlock());
        addDefinition(definitions, new MirrorWallBlock());
        addDefinition(definitions, new ScoreBlock());
        addDefinition(definitions, new RivetBlock());
        addDefinition(definitions, new OpaqueWallBlock());
        addDefinition(definitions, new MirrorWallBlock2());
        addDefinition(definitions, new PuzzleBlock3());
        addDefinition(definitions, new DiagonalWallBlock());
        addDefinition(definitions, new GrayWallBlock());


        addDefinition(definitions, new TutorialPointer());
        addDefinition(definitions, new Boundary());

        // The table is installed in the source, and the source is then published globally through
        // Assets.definitions.
        definitionSource.definitions = definitions;
        Assets.definitions = definitionSource;

        GameContext.physics.markDirty();

        TweenUpdater tweenUpdater = new TweenUpdater(GameContext.tweenManager);
        // Tweens advance only because this updater runs with the other update tasks.
        GameContext.updaters.addTask(tweenUpdater);

        // Accessors must be registered before any tween targets a Body, Renderable, Label or
        // Color.
        Tween.registerAccessor(Body.class, new BodyAccessor());
        Tween.registerAccessor(Renderable.class, new BodyTweenAccessor());
        Tween.registerAccessor(Label.class, new LabelColorAccessor());
        Tween.registerAccessor(Color.class, new ColorAlphaAccessor());

        // Both shaders share one vertex program and differ only in their fragment programs.
        try {
            GameContext.renderer.palette.loadShader(ShaderNames.defaultVertexPath, ShaderNames.defaultFragmentPath, ShaderNames.defaultShader);
            GameContext.renderer.palette.loadShader(ShaderNames.defaultVertexPath, ShaderNames.linearLightFragmentPath, ShaderNames.linearLightShader);

        } catch (RenderException e) {
            // Without the shaders the screen cannot render, so a RenderException prints its trace
            // and ends the process with status 1.
            e.printStackTrace();
            System.exit(1);
        }

        definitionLoader = new PuzzleSceneLoader(world);

        setWorld(world);

        HudDigits hudDigits = new HudDigits();
        WorldContext levelContext = new WorldContext();
        // The prefix is the simple name of HudDigits, "HudDigits", and it is reused in the laser
        // entity's source string below.
        levelContext.prefix = hudDigits.getClass().getSimpleName();

        // The tint is opaque black in normal builds and opaque white in debug builds.
        float t = 0f;
        if (BuildConfig.debug) {
            t = 1f;
        }
        levelContext.tint = new Color(t, t, t, 1f);

        // ScreenShake runs as the post-renderer, and a CameraFollower placed at HudDigits.origin
        // is the drawer.
        levelContext.strategy.getMessages().postRenderer = new ScreenShake();

        CameraFollower follower = new CameraFollower();
        follower.position.set(HudDigits.origin);

        levelContext.strategy.getMessages().drawer = follower;

        // The context is drawn at 0.12 scale, anchored on HudDigits.origin like the camera
        // follower.
        levelContext.scale = 0.12f;
        levelContext.position = HudDigits.origin;

        PrefabModel objectOnly = new PrefabModel();
        PrefabModel origin = new PrefabModel();
        origin.x = HudDigits.origin.x;
        origin.y = HudDigits.origin.y;
        // The Boundary model sits exactly at HudDigits.origin.
        levelContext.register(Boundary.class.getSimpleName(), origin);

        PrefabModel staticDataBG = new PrefabModel();
        // Centres the Wall on the board: half a board width right of originX and half a panel
        // height above originY.
        staticDataBG.x = LayoutConstants.originX + LayoutConstants.boardSize / 2.0f;
        staticDataBG.y = LayoutConstants.originY + LayoutConstants.panelHeight / 2.0f;

        levelContext.register(Wall.class.getSimpleName(), staticDataBG);

        PrefabModel staticDataBack = new PrefabModel();
        staticDataBack.x = LayoutConstants.originX + LayoutConstants.boardSize / 2.0f;
        staticDataBack.y = LayoutConstants.originY + LayoutConstants.panelHeight / 2.0f;

        // CircuitBackground is placed at the same centre point as the Wall.
        levelContext.register(CircuitBackground.class.getSimpleName(), staticDataBack);

        PrefabModel powerBar = new PrefabModel();
        // This bar spans the full panel height, and its y puts its lower edge on originY.
        powerBar.height = LayoutConstants.panelHeight;
        powerBar.x = LayoutConstants.topY;
        powerBar.y = LayoutConstants.originY + powerBar.height / 2.0f;

        // LightningRodBlock is registered four times under one name, each time with its own model:
        // power bar, score bar, top strip and bottom strip.
        levelContext.register(LightningRodBlock.class.getSimpleName(), powerBar);

        PrefabModel scoreBar = new PrefabModel();
        scoreBar.height = LayoutConstants.panelHeight;
        // Its x starts one stripWidth past topY, plus half of whatever width the model already
        // holds.
        scoreBar.x = LayoutConstants.topY + LayoutConstants.stripWidth + scoreBar.width / 2.0f;
        scoreBar.y = LayoutConstants.originY + scoreBar.height / 2.0f;

        levelContext.register(LightningRodBlock.class.getSimpleName(), scoreBar);

        PrefabModel topStrip = new PrefabModel();
        topStrip.width = LayoutConstants.boardSize + LayoutConstants.iconDiagonal;
        // The strip is centred on the board and overhangs each side by half an icon diagonal. With
        // boardSize 10 and iconDiagonal 2, width is 12 and x = originX - 1 + 6 = originX + 5, the
        // board centre.
        topStrip.x = LayoutConstants.originX - LayoutConstants.iconDiagonal / 2.0f + topStrip.width / 2.0f;
        // Its nearer edge sits one iconSize beyond originY, on the side away from the panel.
        topStrip.y = LayoutConstants.originY - topStrip.height / 2.0f - LayoutConstants.iconSize;
        levelContext.register(LightningRodBlock.class.getSimpleName(), topStrip);

        PrefabModel bottomStrip = new PrefabModel();
        bottomStrip.width = LayoutConstants.boardSize + LayoutConstants.iconDiagonal;
        bottomStrip.x = LayoutConstants.originX - LayoutConstants.iconDiagonal / 2.0f + bottomStrip.width / 2.0f;
        // Its nearer edge touches the far edge of the panel, at originY + panelHeight.
        bottomStrip.y = LayoutConstants.originY + LayoutConstants.panelHeight + bottomStrip.height / 2.0f;
        levelContext.register(LightningRodBlock.class.getSimpleName(), bottomStrip);

        PrefabModel lightningRod = new PrefabModel();
        lightningRod.x = LayoutConstants.originX + LayoutConstants.boardSize / 2.0f;
        // Horizontally centred on the board, with its lower edge on originY.
        lightningRod.y = LayoutConstants.originY + lightningRod.height / 2.0f;

        levelContext.register(LightningRod.class.getSimpleName(), lightningRod);

        PrefabModel ultimateMarker = new PrefabModel();
        ultimateMarker.x = LayoutConstants.badgeX;
        ultimateMarker.y = LayoutConstants.timerX;
        // Tagged touchable with "laser" so the marker can be singled out among touchable entities.
        ultimateMarker.properties.put(EntityTags.touchableTag, "laser");

        // The laser is stored under the context's fixed key
        String definitionName = LightningRodDefinition.class.getSimpleName();
        // Built by hand instead of through register so that it sits under WorldContext.defaultTag.
        // Its source is the context class name, a colon, then the prefix taken from HudDigits
        // above.
        PooledEntity laserObject = new PooledEntity(WorldContext.defaultTag,
                levelContext.getClass().getName() + ":" + levelContext.prefix, definitionName, ultimateMarker);
        // Stored directly under WorldContext.defaultTag, skipping register.
        levelContext.instances.put(WorldContext.defaultTag, laserObject);

        PrefabModel leftMirror = new PrefabModel();
        leftMirror.x = LayoutConstants.markerMidLeft;
        // Centre of tile row 12 above originY. With tileSize 1 this is originY + 12.5.
        leftMirror.y = LayoutConstants.originY + LayoutConstants.tileSize / 2f + 12f * LayoutConstants.tileSize;
        leftMirror.properties.put(EntityTags.touchableTag, "leftMirror");

        levelContext.register(LeftMirror.class.getSimpleName(), leftMirror);

        PrefabModel rightMirror = new PrefabModel();
        rightMirror.x = LayoutConstants.markerLeft;
        // Centre of tile row 9, for example originY + 9.5 when tileSize is 1.
        rightMirror.y = LayoutConstants.originY + LayoutConstants.tileSize / 2f + 9f * LayoutConstants.tileSize;
        rightMirror.properties.put(EntityTags.touchableTag, "rightMirror");

        levelContext.register(RightMirror.class.getSimpleName(), rightMirror);

        PrefabModel scoreUI = new PrefabModel();
        scoreUI.x = LayoutConstants.topY + LayoutConstants.stripWidth / 2.0f;
        // Centred within the strip horizontally and within one row offset vertically, starting
        // from leftX.
        scoreUI.y = LayoutConstants.leftX + LayoutConstants.rowOffset / 2.0f;

        levelContext.register(WindowMenuPanelPrefab.class.getSimpleName(), scoreUI);

        PrefabModel ultimate = new PrefabModel();
        ultimate.x = LayoutConstants.slotCenterX;
        ultimate.y = LayoutConstants.slotCenterY;

        // The UltimateButton sits at the centre of its slot.
        levelContext.register(UltimateButton.class.getSimpleName(), ultimate);

        // HUD digits and progress markers are added only after the board layout is registered.
        HudDigits.addScoreDigits(levelContext);
        HudDigits.addLifeDigits(levelContext);
        HudDigits.addProgressMarkers(levelContext);
        HudDigits.addLevelDigits(levelContext);

        // Assets are loaded only once every model above is registered in the context.
        GameAssets.loadAssets(levelContext);


        curtain = new SplashScreen(this);

        // Font sizes scale with the window height in pixels, using integer division.
        int scale = GameContext.window.getHeight();

        Array dependencies = new Array();
        FontParameter parameter = new FontParameter();
        FontDescriptor textLarge = new FontDescriptor(FontNames.sizeLarge);
        // With an 800-pixel window this gives 40, and the smaller fonts below get 32, 26 and 20.
        textLarge.size = scale / 20;
        parameter.addFont(textLarge);
        FontDescriptor textMedium = new FontDescriptor(FontNames.sizeMedium);
        textMedium.size = scale / 25;
        parameter.addFont(textMedium);
        FontDescriptor textSmall = new FontDescriptor(FontNames.sizeSmall);
        textSmall.size = scale / 30;
        parameter.addFont(textSmall);
        FontDescriptor textTiny = new FontDescriptor(FontNames.sizeTiny);
        textTiny.size = scale / 40;
        parameter.addFont(textTiny);
        // All four sizes go into one FontParameter, loaded as a single bundle asset from fontPath.
        dependencies.add(new AssetDescriptor(
                FontNames.fontPath,
                BundleDescriptor.class,
                parameter
        ));

        try {
            // The definition loader, filled context, font dependencies and a LevelLoader for this
            // screen are handed over together.
            curtain.show(definitionLoader, levelContext, dependencies, new LevelLoader(this, levelContext));
        } catch (Exception e) {
            // A failure is only logged: the constructor still completes and the screen stays in
            // place.
            Gdx.app.error("GameScreen", "Could not show curtain", e);
        }

    }

    /**
     * Creates the factory's definition at once and stores it under the factory's simple class
     * name, so a later factory of the same class replaces the earlier entry.
     */
    private static void addDefinition(Map definitions, DefinitionFactory factory) {
        definitions.put(factory.getClass().getSimpleName(), factory.create());
    }

    @Override
    public void pause() {
        super.pause();
        // super.pause always runs first; the game-specific steps run only while paused is true.
        if (paused) {
            // Locks movement and pauses the current screen before saving, so the saved state is
            // taken with play stopped.
            ArenaState.getInstance().movementLocked = true;
            level.currentScreen.pauseScreen();

            SaveManager.saveGame();
            // The preferences too: a best score is kept in memory until they are written
            SaveManager.save();
            // The clock is paused last, after both saves.
            GameContext.clock.pause();
        }
    }

    @Override
    public void resume() {
        if (paused) {
            // Unlocks movement, then redraws score and lives from their stored values before the
            // current screen resumes.
            ArenaState.getInstance().movementLocked = false;

            ScoreManager.getInstance().refresh();
            LifeManager.getInstance().updateDisplay();

            level.currentScreen.resumeScreen();

            // Touches recorded before the pause are cleared, so none is treated as still held.
            MirrorInputController.getInstance().activeTouches.clear();

            // The clock restarts before the optional reconnect to the online services.
            GameContext.clock.resume();
            // Play Games reconnects only when the player opted in (IN).
            if (SaveManager.getPlayRelationship().equals(PlayRelationship.IN)) {
                GameContext.services.connect();
            }
        }
    }
}
