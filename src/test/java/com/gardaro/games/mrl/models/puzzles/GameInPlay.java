package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.GlThread;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.GameMode;
import com.gardaro.games.mrl.models.screens.NewGameScreen;
import com.gardaro.games.mrl.models.screens.RunningGame;
import com.gardaro.games.mrl.models.screens.ScreenManager;
import com.gardaro.games.mrl.models.screens.ScreenState;
import com.gardaro.games.mrl.status.LevelHud;

/**
 * The running game (RunningGame) taken into a new endurance game, as the home screen's button
 * does, unless a game is in play already, with its board then cleared: the tests drive the
 * level, the spawners and the managers themselves, and step the entities with runFrame alone, so
 * no screen ticks in between.
 */
public final class GameInPlay {

    public static void start() throws Exception {
        if (RunningGame.screen == null) {
            LevelHud.forget();
        }
        RunningGame.start();
        GlThread.call(() -> {
            if (ScreenManager.instance.currentState != ScreenState.NEW_GAME) {
                ObjectMap params = new ObjectMap();
                params.put(NewGameScreen.gameModeKey, GameMode.ENDURANCE);
                GameContext.messages.send(ScreenManager.NAME, "NEW_GAME", params);
                ScreenManager.instance.update();
            }
            clearBoard();
            return null;
        });
    }

    /** Clears the board and starts a new endurance game on the level itself, with no screen change. */
    public static PuzzleLevel newEnduranceGame() {
        clearBoard();
        PuzzleLevel level = PuzzleLevel.getInstance();
        ObjectMap start = new ObjectMap();
        start.put(NewGameScreen.gameModeKey, GameMode.ENDURANCE);
        level.startGame(start);
        return level;
    }

    /** Takes every puzzle and falling anvil off the board. */
    public static void clearBoard() {
        for (Object puzzle : PuzzleLevel.getInstance().blocks.iterator().toArray()) {
            ((Puzzle2) puzzle).deactivate();
        }
        for (Entity entity : (Iterable<Entity>) GameContext.entities.getGroup("puzzle_block")) {
            entity.destroy();
        }
        for (Entity entity : (Iterable<Entity>) GameContext.entities.getGroup("falling anvil")) {
            entity.destroy();
        }
        GameContext.context.world.runFrame();
    }
}
