package com.gardaro.core;

import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.utils.Array;
import com.gardaro.audio.AudioLibrary;
import com.gardaro.b.platform.PlatformInfo;
import com.gardaro.lifecycle.Scheduler;
import com.gardaro.purchase.Purchases;
import com.gardaro.resources.AssetService;
import com.gardaro.resources.AssetServiceImpl;
import com.gardaro.scoring.ScoreManager;
import com.gardaro.tween.TweenManagerImpl;

/**
 * The game's services, reached statically as libGDX's Gdx is. Several names stand for one
 * service: each such group is one object under every name. The platform is handed in by the
 * launcher; the rest are made here, and the ones that need GL are finished by BaseGame.create.
 */
public final class GameContext {

    /** The screen size and name of the platform the game runs on, set by the launcher. */
    public static PlatformInfo platform;
    public static ScreenSize screen = new ScreenSize();
    public static ScreenSize device = screen;
    public static ScreenSize window = screen;

    /** The running game: its current screen holds the overlays and the input (set by BaseGame). */
    public static BaseGame app;
    public static BaseGame sceneManager;
    public static BaseGame screens;
    public static BaseGame input;

    public static AssetService assets = new AssetServiceImpl();
    public static AssetService resources = assets;

    public static AudioLibrary audio = new AudioLibrary();

    public static TimeManager timeManager = new TimeManager();
    public static TimeManager time = timeManager;

    public static PhysicsManager physics = new PhysicsManager();
    public static PhysicsManager physicsWorld = physics;

    public static RenderManager renderer = new RenderManager();
    public static RenderManager renderManager = renderer;
    public static RenderManager graphics = renderer;
    public static RenderManager rendering = renderer;
    public static RenderManager camera = renderer;
    public static RenderManager cameras = renderer;
    public static RenderManager display = renderer;
    public static RenderManager view = renderer;
    public static RenderManager viewport = renderer;
    public static RenderManager viewports = renderer;
    public static RenderManager ui = renderer;

    /** The running level: its entities, agents and state. */
    public static GameContext2 context = new GameContext2();
    public static GameContext2 game = context;
    public static GameContext2 instance = context;
    public static GameContext2 entities = context;
    public static GameContext2 world = context;
    public static GameContext2 factory = context;
    public static GameContext2 prefabs = context;
    public static GameContext2 systems = context;

    /** Carries screen changes, score, lives, level-ups and the tutorial's messages. */
    public static EventRouter messages = new EventRouter();
    public static EventRouter messenger = messages;
    public static EventRouter messageBus = messages;
    public static EventRouter eventBus = messages;
    public static EventRouter events = messages;
    public static EventRouter registry = messages;

    public static ScoreManager scoreManager = new ScoreManager();
    public static ScoreManager scores = scoreManager;
    public static ScoreManager leaderboards = scoreManager;
    public static ScoreManager services = scoreManager;

    public static Purchases purchases = new Purchases();

    public static SceneHooks sceneHooks = new SceneHooks();

    /** The game's long-lived managers, kept for as long as the game runs. */
    public static Array managers = new Array();

    /** Salt of the stored preferences' checksum; the game's own saves verify against it. */
    public static Secret secret = new Secret("gardaro");

    /** Ticked once a frame: tweens, score, lives, level progress and other game-wide tasks. */
    public static Scheduler updaters = new Scheduler();
    public static Scheduler tasks = updaters;
    public static Scheduler scheduler = updaters;

    public static GameLoop gameLoop = new GameLoop();

    /** The world the current screen runs (setWorld): it is paused and resumed with the app. */
    public static GameWorld clock;
    public static GameWorld lifecycle;
    public static GameWorld currentScene;

    public static TweenManager tweenManager = new TweenManagerImpl();
    public static TweenManager tweens = tweenManager;

    public static void setWorld(GameWorld world) {
        clock = world;
        lifecycle = world;
        currentScene = world;
    }
}
