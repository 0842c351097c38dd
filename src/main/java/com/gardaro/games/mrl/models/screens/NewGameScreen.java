/*
 * Starts a fresh game. enter() plays the start sound and resets progress, score, lives and the
 * save, and it spawns decorations on the first load. It then hands the entry args to PuzzleLevel,
 * whose update() runs each frame. Build flags can add a debug panel or override score, lives and
 * the ultimate state after startGame(). ResumeGameScreen reuses startGame(), spawnDecorations()
 * and the shared firstLoad flag.
 */
package com.gardaro.games.mrl.models.screens;

import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.GameContext;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.prefabs.LightningBall;
import com.gardaro.games.mrl.status.LevelProgress;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.status.ScoreManager;
import com.gardaro.games.mrl.menu.DebugPanel;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.puzzles.BuildConfig;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;

/**
 * A fresh game, as opposed to {@link com.gardaro.games.mrl.models.screens.ResumeGameScreen}
 */
public class NewGameScreen extends BaseScreen {


	/**
	 * Static and shared with ResumeGameScreen, so decorations are spawned once while the class
	 * stays loaded, whichever screen loads first.
	 */
	static boolean firstLoad = true;
	static String tagName = LightningBall.class.getSimpleName();
	public static String gameModeKey = "GAME_MODE";
	public static String chapterKey = "CHAPTER";
	String screenName = "ScreenNewGame";

	public NewGameScreen(ScreenManager game) {
		super(game);
		// Registers the start sound under SOUND_TAG, which enter() plays.
		SoundDefinition sound = new SoundDefinition();
		sound.name = SOUND_TAG;
		sound.soundNames.add("data/audio/effects/game_start.mp3");
		audioQueue.addDefinition(sound);


	}

	/**
	 * The old save is deleted before saving is re-enabled, and lives restart at 1.
	 */
	protected static void startGame() {
		GravityBehavior.useDefaultGravity();
		ScoreManager.getInstance().reset();
		ScoreManager.getInstance().enabled = true;
		LifeManager.getInstance().restart(1);
		SaveManager.deleteSave();
		SaveManager.enableSave();
		if (firstLoad) {
			firstLoad = false;
			spawnDecorations();
		}
		GameContext.messages.send("UltimateButtonGroup", "disable", null);
	}

	protected static void spawnDecorations() {
		// Spawns ten LightningBall entities at originX + 2 boardSize, originY + 2 panelHeight.
		for (int n = 0; n < 10; n++) {
			PrefabModel params;
			params = PrefabModel.obtain();
			params.x = LayoutConstants.originX + LayoutConstants.boardSize * 2;
			params.y = LayoutConstants.originY + LayoutConstants.panelHeight * 2;
			PooledEntity poolParams = new PooledEntity(tagName, params);
			GameContext.entities.spawn(poolParams);
		}
	}


	@Override
	final public void update() {
		PuzzleLevel.getInstance().update();
	}


	@Override
	public void enter(ObjectMap map) {
		audioQueue.play(SOUND_TAG);
		LevelProgress.getInstance().reset();
		startGame();
		PuzzleLevel.getInstance().loadState(map);
		if (BuildConfig.debugPanel) {
			DebugPanel dialog = DebugPanel.getInstance();
			GameContext.app.getScreen().addActor(dialog);
			dialog.godBox.setDisabled(false);
			LifeManager.getInstance().enabled = false;

			LifeManager.getInstance().enabled = false;
		}
		// Runs after startGame(), so the start score and lives replace its reset values, and an
		// active ultimate overrides its disable message.
		if (BuildConfig.customStart) {
			ScoreManager.getInstance().setScore(BuildConfig.startScore);
			LifeManager.getInstance().restart(BuildConfig.startLives);
			if (BuildConfig.ultimateActive) {
				GameContext.messages.send("UltimateButtonGroup", "activate", null);
			}
			if (BuildConfig.resetSession) {
				SaveManager.clearSession();
			}
		}

	}

	@Override
	final public void exit() {
		// Removes the debug panel whether or not enter() added it.
		DebugPanel dialog = DebugPanel.getInstance();
		GameContext.app.getScreen().removeActor(dialog);

		GameContext.messages.send("UltimateButtonGroup", "disable", null);

	}

	@Override
	final public void pauseScreen() {
		GravityBehavior.resetGravity();
	}

	@Override
	final public void resumeScreen() {
		GravityBehavior.useDefaultGravity();

	}
}
