/*
 * Holds one reused instance per ScreenState. The constructor loads the save, sets audio volumes,
 * shuffles the music tracks and enters TUTORIAL. Each update advances the music and applies any
 * pending transition by calling exit on the old screen and enter on the new. It then ticks the
 * current screen. The save callback maps message labels to transitions, and getSnapshot reports
 * only NAME.
 */
package com.gardaro.games.mrl.models.screens;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.lifecycle.OneShotTask;
import com.gardaro.registry.Saveable;
import com.gardaro.games.mrl.PhysicsTuning;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.status.ScoreManager;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;
import com.gardaro.games.mrl.models.puzzles.PuzzleStep;
import com.gardaro.games.mrl.purchase.PurchaseRestoreHandler;

/**
 * Screen state machine. requestTransition only records the target, and update applies it later, so a
 * screen finishes its tick before its exit is called.
 */
public class ScreenManager extends OneShotTask implements Saveable {

    public final static String NAME = ScreenManager.class.getSimpleName();

    /**
     * Assigned in the constructor to the most recently built manager.
     */
    public static ScreenManager instance;
    org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(ScreenManager.class);
    public BaseScreen currentScreen;
    /**
     * null means no transition is pending.
     */
    ScreenState pendingState;
    public ScreenState currentState;
    boolean musicOn = false;
    Array tracks = new Array();
    /**
     * Index of the next track playNextTrack loads; wraps back to 0 past the last track.
     */
    int trackIndex = 0;
    ObjectMap screens;
    private ObjectMap pendingParams;
    PurchaseRestoreHandler fader;


    public ScreenManager() {
        tracks.add("data/audio/music/This Sky of Mine.mp3");
        tracks.add("data/audio/music/hero_immortal_tl.mp3");
        tracks.add("data/audio/music/agent_six_tl.mp3");
        this.screens = new ObjectMap();
        instance = this;

        // Loads the save first, because the volumes below are read from it.
        SaveManager.load();

        // Effects volume is scaled by maxFrameTime and music volume by timeStep.
        float volume = SaveManager.getEffectsVolume() * PhysicsTuning.maxFrameTime;

        GameContext.audio.sound.volume = volume;
        volume = SaveManager.getMusicVolume() * PhysicsTuning.timeStep;
        // Shuffled before first() is loaded, so the initial track varies between runs.
        this.tracks.shuffle();
        GameContext.audio.music.load((String) this.tracks.first());
        GameContext.audio.music.setVolume(volume);
        // musicOn starts false, so this call does nothing.
        playNextTrack();

        fader = new PurchaseRestoreHandler();

        screens.put(ScreenState.MAIN_MENU, new LaserScreen(this));
        screens.put(ScreenState.NEW_GAME, new NewGameScreen(this));
        screens.put(ScreenState.GAME_OVER, new GameOverScreen(this));
        screens.put(ScreenState.PLAYER_WINS, new PlayerWinsScreen(this));
        screens.put(ScreenState.RESUME_GAME, new ResumeGameScreen(this));
        screens.put(ScreenState.CHAPTER_MENU, new ChapterMenuScreen(this));
        screens.put(ScreenState.TUTORIAL, new LaserPlayerScreen(this));

        // pendingParams is still null here, so TUTORIAL is entered with null params.
        enterState(ScreenState.TUTORIAL, pendingParams);

        GameContext.messages.register(this);
    }


    /**
     * Spawns each PuzzleStep's puzzle at its column and row, in array order. An empty array spawns
     * nothing.
     */
    static void loadPuzzles(Array puzzles) {
        int len = puzzles.size;
        for (int p = 0; p <= len - 1; p++) {
            PuzzleLevel.getInstance().spawnPattern(
                    ((PuzzleStep) puzzles.get(p)).puzzle,
                    ((PuzzleStep) puzzles.get(p)).column,
                    ((PuzzleStep) puzzles.get(p)).row
            );
        }
    }

    private void enterState(ScreenState state, ObjectMap params) {

        ScoreManager.getInstance().refresh();
        this.currentState = state;




        // Resets the gravity target of every puzzle block and destroys every falling anvil before
        // the new screen's enter runs.
        Iterable tagged = (Iterable) GameContext.entities.getGroup("puzzle_block");
        for (Object obj : tagged) {
            Entity e = (Entity) obj;
            ((GravityBehavior) e.components.get("PuzzleBlockComponent")).target.reset();
        }

        tagged = (Iterable) GameContext.entities.getGroup("falling anvil");
        for (Object obj : tagged) {
            Entity e = (Entity) obj;
            e.destroy();
        }

        // Every ScreenState value has an entry from the constructor, so this lookup finds a
        // screen.
        this.currentScreen = (BaseScreen) this.screens.get(state);
        this.currentScreen.enter(params);
    }


    private void playNextTrack() {
        // Advances only when music is on and the current track has finished. For example, with 3
        // tracks the index runs 0, 1, 2, 0.
        if (this.musicOn && GameContext.audio.music.finished) {
            GameContext.audio.music.stop();
            GameContext.audio.music.load((String) this.tracks.get(trackIndex));
            GameContext.audio.music.play();
            trackIndex = (trackIndex + 1) % tracks.size;
        }
    }

    @Override
    public final void update() {
        playNextTrack();
        if (pendingState != null) {
            // The old screen exits before the new one enters. pendingState is cleared after
            // enterState, so a transition requested during enter is dropped.
            this.currentScreen.exit();
            enterState(pendingState, pendingParams);
            pendingState = null;
        }
        // Ticks after any switch, so a newly entered screen gets its first tick in the same
        // update.
        this.currentScreen.tick();
    }

    public final void requestTransition(ScreenState state, ObjectMap params) {

        // A later request before the next update replaces this one.
        this.pendingState = state;
        this.pendingParams = params;

    }

    @Override
    public final void save(String label, ObjectMap params) {
        // Unrecognised labels cause no transition.
        switch (label) {
            case "GAME_OVER":
                this.requestTransition(ScreenState.GAME_OVER, params);
                break;
            case "PLAYER_WINS":
                this.requestTransition(ScreenState.PLAYER_WINS, params);
                break;
            case "RESUME":
                this.requestTransition(ScreenState.RESUME_GAME, params);
                break;
            case "NEW_GAME":
                this.requestTransition(ScreenState.NEW_GAME, params);
                break;
            case "CHAPTER":
                this.requestTransition(ScreenState.CHAPTER_MENU, params);
                break;
            case "MAIN_MENU":
                this.requestTransition(ScreenState.MAIN_MENU, params);
                break;
        }
    }

    @Override
    public final Array getSnapshot() {
        Array snap = new Array();
        // The snapshot holds only NAME.
        snap.add(NAME);
        return snap;
    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final Object getPayload() {
        return null;
    }

}
