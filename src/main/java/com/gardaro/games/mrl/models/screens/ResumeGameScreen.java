/*
 * Resumes a saved game. enter() resets progress and the puzzle level, then applies the loaded
 * PuzzleData. When none loads, it falls back to NewGameScreen.startGame(), which deletes any save.
 * Decorations spawn once through the shared firstLoad flag.
 */
package com.gardaro.games.mrl.models.screens;

import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.status.LevelProgress;
import com.gardaro.games.mrl.status.ScoreManager;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.puzzles.BuildConfig;
import com.gardaro.games.mrl.models.puzzles.PuzzleData;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResumeGameScreen extends NewGameScreen {

	Logger log = LoggerFactory.getLogger(ResumeGameScreen.class);



	public ResumeGameScreen(ScreenManager game) {
		super(game);
	}

	@Override
	final public void enter(ObjectMap map) {
		log.info("Resuming game...");
		audioQueue.play(SOUND_TAG);
		LevelProgress.getInstance().reset();

		PuzzleLevel.getInstance().reset();
		PuzzleData data = SaveManager.loadGame();
		// With no save, the args map is not passed to PuzzleLevel, unlike in
		// NewGameScreen.enter().
		if (data == null) {
			startGame();
		} else {
			if (firstLoad) {
				firstLoad = false;
				spawnDecorations();
			}
			if (BuildConfig.applyOnResume) {
				if (BuildConfig.resetSession) {
					SaveManager.clearSession();
				}
			}
			PuzzleLevel.getInstance().applySave(data);
			GravityBehavior.useDefaultGravity();
			ScoreManager.getInstance().enabled = true;
			SaveManager.enableSave();
		}
	}
}
