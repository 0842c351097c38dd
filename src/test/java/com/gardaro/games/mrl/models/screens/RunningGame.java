package com.gardaro.games.mrl.models.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.gardaro.GlThread;
import com.gardaro.core.EventRouter;
import com.gardaro.core.GameContext;
import com.gardaro.core.prefab.EntityFactory;
import com.gardaro.games.mrl.PhysicsTuning;
import com.gardaro.games.mrl.arena.ArenaState;
import com.gardaro.games.mrl.arena.MirrorInputController;
import com.gardaro.games.mrl.game.GameScreen;
import com.gardaro.games.mrl.menu.LevelMenu;
import com.gardaro.games.mrl.menu.SignInDialog;
import com.gardaro.games.mrl.menu.UnlockDialog;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;
import com.gardaro.games.mrl.status.LevelHud;
import com.gardaro.games.mrl.tutorial2.TutorialController;
import com.gardaro.purchase.PurchaseEventPublisher;
import com.gardaro.purchase.Purchases;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The game as MainGame starts it, on GlThread's window: the purchase events wired and the level
 * screen shown as MainGame.create does (GlThread has wired the engine as its super.create does; no
 * store is installed, as none is here), the splash curtain waited out and the level loaded, so
 * that ScreenManager runs the screens. Each start launches the game afresh, as a first launch (no
 * preferences, no saved game), the one launched before taken off first; stop takes it off. The
 * machine's own preferences and saved game are put back when the tests end.
 */
public final class RunningGame {

    public static GameScreen screen;
    private static boolean kept;

    /** Launches the game afresh (call from a test class's set-up) and returns its screen manager. */
    public static synchronized ScreenManager start() throws Exception {
        GlThread.startGame();
        GlThread.call(() -> {
            takeOff();
            if (!kept) {
                keep(new File(System.getProperty("user.home"), ".prefs/beam_props"));
                keep(Gdx.files.local("currentGame.json").file());
                kept = true;
            }
            Preferences preferences = Gdx.app.getPreferences("beam_props");
            preferences.clear();
            preferences.flush();
            Gdx.files.local("currentGame.json").delete();
            // Its spawned entities told to the game's handlers only, as on a fresh launch
            GameContext.context.messages = new EntityFactory();
            Purchases purchases = GameContext.purchases;
            purchases.publisher = new PurchaseEventPublisher();
            purchases.publisher.addListener(purchases);
            purchases.service.purchase(new PurchaseManagerConfig(), purchases.publisher);
            screen = new GameScreen();
            GameContext.app.setScreen(screen);
            return null;
        });
        long end = System.currentTimeMillis() + 60000;
        while (ScreenManager.instance == null && System.currentTimeMillis() < end) {
            GlThread.call(() -> {
                screen.render(PhysicsTuning.timeStep);
                return null;
            });
            Thread.sleep(20);
        }
        return ScreenManager.instance;
    }

    /** Takes the launched game off (call from a test class's tear-down), so that nothing of it runs on. */
    public static synchronized void stop() throws Exception {
        GlThread.call(() -> {
            takeOff();
            return null;
        });
    }

    /**
     * Takes the launched game off, leaving what a new launch finds: its tweens, game-wide tasks,
     * message listeners and entities, its screen, and the game's single instances, which the next
     * launch makes anew.
     */
    private static void takeOff() throws ReflectiveOperationException {
        if (screen == null) {
            return;
        }
        GameContext.tweenManager.killAll();
        GameContext.updaters.tasks.clear();
        GameContext.updaters.pendingTasks.clear();
        com.badlogic.gdx.utils.Array<com.badlogic.gdx.physics.box2d.Body> bodies = new com.badlogic.gdx.utils.Array<>();
        GameContext.physics.getWorld().getBodies(bodies);
        System.out.println("DBG world bodies " + bodies.size);
        java.util.Set<Object> seen = new java.util.HashSet<>();
        GameContext.context.world.getState().visit(entity -> {
            if (!seen.add(entity)) System.out.println("DBG twice " + entity.name);
            if (entity.physics.body != null && !bodies.contains(entity.physics.body, true)) System.out.println("DBG stale " + entity.name + " removed " + entity.removed);
            entity.destroy();
            return true;
        });
        GameContext.context.world.runFrame();
        EventRouter messages = new EventRouter();
        GameContext.messages = messages;
        GameContext.messenger = messages;
        GameContext.messageBus = messages;
        GameContext.eventBus = messages;
        GameContext.events = messages;
        GameContext.registry = messages;
        GameContext.app.setScreen(null);
        Class<?>[] singles = {ScreenManager.class, LaserPlayerScreen.class, LevelMenu.class, UnlockDialog.class,
                SignInDialog.class, PuzzleLevel.class, MirrorInputController.class, ArenaState.class, TutorialController.class};
        for (Class<?> single : singles) {
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        LevelHud.forget();
        screen = null;
    }

    /** Runs the game for n frames of one physics step each; call on the GL thread. */
    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            screen.render(PhysicsTuning.timeStep);
        }
    }

    /**
     * Taps the actor as the player does, pressing and releasing the pointer on its middle: the
     * events go to the actor itself, whatever is drawn over it (the menus' labels overlap their
     * buttons at this window's scale). A hidden actor can't be tapped. Call on the GL thread.
     */
    public static void tap(Actor actor) {
        if (!actor.isVisible() || actor.getStage() == null) {
            throw new AssertionError(actor + " is not shown");
        }
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(actor.getStage());
            event.setStageX(at.x);
            event.setStageY(at.y);
            event.setButton(Input.Buttons.LEFT);
            actor.fire(event);
        }
    }

    /** The actor of the stage that has a listener of the given class, or null. */
    public static Actor withListener(Group group, Class<?> listener) {
        for (Actor actor : group.getChildren()) {
            for (EventListener each : actor.getListeners()) {
                if (listener.isInstance(each)) {
                    return actor;
                }
            }
            if (actor instanceof Group && withListener((Group) actor, listener) != null) {
                return withListener((Group) actor, listener);
            }
        }
        return null;
    }

    /** Moves the file aside until the JVM ends, then puts it back. */
    private static void keep(File file) throws Exception {
        File kept = new File(file.getPath() + ".test-kept");
        // Left by a run that was killed
        if (kept.exists()) {
            Files.move(kept.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        if (file.exists()) {
            Files.move(file.toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            file.delete();
            if (kept.exists()) {
                kept.renameTo(file);
            }
        }));
    }
}
