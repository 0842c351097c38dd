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
import com.gardaro.games.mrl.MainGame;
import com.gardaro.games.mrl.PhysicsTuning;
import com.gardaro.games.mrl.game.GameScreen;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The game started by MainGame.create, once in the test class's JVM, on GlThread's window (no store
 * is installed, as none is here), the splash curtain waited out and the level loaded, so that
 * ScreenManager runs the screens. It starts as a first launch (no
 * preferences, no saved game); the machine's own preferences and saved game are put back when the
 * JVM ends.
 */
public final class RunningGame {

    public static GameScreen screen;

    /** Launches the game unless it runs already, and returns its screen manager. */
    public static synchronized ScreenManager start() throws Exception {
        if (screen == null) {
            GlThread.startGame();
            screen = GlThread.call(() -> {
                keep(new File(System.getProperty("user.home"), ".prefs/beam_props"));
                keep(Gdx.files.local("currentGame.json").file());
                Preferences preferences = Gdx.app.getPreferences("beam_props");
                preferences.clear();
                preferences.flush();
                new MainGame(new PurchaseManagerConfig(), 1).create();
                return MainGame.levelScreen;
            });
            long end = System.currentTimeMillis() + 60000;
            while (ScreenManager.instance == null && System.currentTimeMillis() < end) {
                GlThread.call(() -> {
                    screen.render(PhysicsTuning.timeStep);
                    return null;
                });
                Thread.sleep(20);
            }
        }
        return ScreenManager.instance;
    }

    /** Runs the game for n frames of one physics step each; call on the GL thread. */
    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            screen.render(PhysicsTuning.timeStep);
        }
    }

    /**
     * Taps the actor as the player does, pressing and releasing the pointer on its middle: the
     * events go to the actor itself, whatever is drawn over it. A hidden actor can't be tapped.
     * Call on the GL thread.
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

    /** The actor in the group, at any depth, that has a listener of the given class, or null. */
    public static Actor withListener(Group group, Class<?> listener) {
        for (Actor actor : group.getChildren()) {
            for (EventListener each : actor.getListeners()) {
                if (listener.isInstance(each)) {
                    return actor;
                }
            }
            Actor inside = actor instanceof Group ? withListener((Group) actor, listener) : null;
            if (inside != null) {
                return inside;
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
