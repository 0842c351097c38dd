/*
 * Runs the home screen's set-up, which resets score, lives, gravity and progress, tweens the laser
 * and mirror bodies into place, spawns the logo and shows the level menu's buttons. enter() either
 * runs that set-up at once or, for an undecided player on the first run, shows the sign-in dialog
 * and leaves set-up to update(). readyToStart is set by enter() and resumed by onHide(); update()
 * runs the set-up once both are true and clears both. exit() stops the tweens, destroys the logo
 * and hides the menu buttons again.
 */
package com.gardaro.games.mrl.models.screens;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.games.mrl.EntityTags;
import com.gardaro.games.mrl.arena.MirrorInputController;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.behaviors.LaserGun;
import com.gardaro.games.mrl.prefabs.LogoBlueprint;
import com.gardaro.games.mrl.status.LevelProgress;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.status.ScoreManager;
import com.gardaro.games.mrl.tutorial2.TutorialController;
import com.gardaro.games.mrl.menu.HideListener;
import com.gardaro.games.mrl.menu.LevelMenu;
import com.gardaro.games.mrl.menu.ResultCode;
import com.gardaro.games.mrl.menu.ResultSwitchMap;
import com.gardaro.games.mrl.menu.SignInDialog;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.PlayRelationship;
import com.gardaro.games.mrl.models.SaveManager;

/**
 * Home-screen variant that can hold back its set-up until a sign-in dialog is answered. It is the
 * dialog's HideListener, and update() finishes the set-up once onHide() has been called.
 */
public final class LaserScreen extends BaseScreen implements HideListener {


	/**
	 * Base duration for the set-up tweens: at 2.5 the to tweens run 0.75, 1.375, 1.875 and 2.5.
	 */
	public static float tweenSpeed = 2.5f;
	/**
	 * Holds the logo entity spawned by setUpLevel(); it is set nowhere else, so exit() relies on
	 * set-up having run at least once.
	 */
	Entity laserEntity;
	String screenName = this.getClass().getSimpleName();
	boolean shown = false;
	/**
	 * Cleared at the end of setUpLevel(), so the sign-in dialog path in enter() is only taken
	 * before the first completed set-up.
	 */
	boolean firstRun = true;
	private boolean readyToStart = false;
	private boolean resumed = false;

	Array tweens = new Array();

	public LaserScreen(ScreenManager game) {
		super(game);
	}


	/**
	 * The tween part matches LaserPlayerScreen.enter(), but here the logo is spawned after the
	 * tweens, and the menu's endurance, resume and chapter buttons are shown.
	 */
	private void setUpLevel() {
		game.musicOn = true;
		MirrorInputController.getInstance().activeTouches.clear();
		GravityBehavior.resetGravity();

		// Level 0 falls back to the high score, which is applied as the score after
		// ScoreManager.reset() so it is not wiped.
		int startLevel = SaveManager.getLevel();
		if (startLevel == 0) {
			startLevel = SaveManager.getHighScore();
		}
		ScoreManager.getInstance().reset();
		LifeManager.getInstance().reset();

		// Destroys each middleMirror not on LifeManager's stack before a new life is created.
		for (Entity mirror : (Iterable<Entity>) GameContext.entities.getGroup( "middleMirror")) {
			if (!LifeManager.getInstance().isOnStack(mirror)) {
				mirror.destroy();
			}
		}
		LifeManager.getInstance().createLife(LayoutConstants.originX + LayoutConstants.boardSize / 2f, LayoutConstants.markerY + LayoutConstants.panelHeight * .59f);
		LevelProgress.getInstance().reset();

		Body right = null;
		Body left = null;
		Body laser = null;


		// The last matching entity per tag value wins; a value with no match leaves its body null.
		for (Entity e : (Iterable<Entity>) GameContext.entities.getGroup( EntityTags.touchableTag)) {
			if (!e.removed) {
				if (e.properties.containsKey(EntityTags.touchableTag)) {
					String val = (String) e.properties.get(EntityTags.touchableTag);
					Body body = PhysicsMath.getBody(e);
					switch (val) {
						case "rightMirror":
							right = body;
							break;
						case "leftMirror":
							left = body;
							break;
						case "laser":
							laser = body;
							break;
					}
				}
			}
		}

		Body middle = null;

		// The first middleMirror not on the life stack is the one the middle tween moves.
		for (Entity e : (Iterable<Entity>) GameContext.entities.getGroup( "middleMirror")) {
			if (!LifeManager.getInstance().isOnStack(e)) {
				middle = e.physics.body;
				break;
			}
		}


		// Stops tweens from an earlier set-up so they do not keep driving the same bodies.
		killTweens();

		// The set tweens place the bodies at start values immediately, and the to tweens then
		// animate them to their targets.
		tweens.add(Tween.set(laser, 1)
				.target(LayoutConstants.badgeY + LayoutConstants.boardSize / 3f)
				.start(GameContext.tweenManager));
		tweens.add(Tween.set(left, 2)
				.target(LayoutConstants.markerY + LayoutConstants.panelHeight / 2f)
				.start(GameContext.tweenManager));



		tweens.add(Tween.set(right, 2)
				.target(LayoutConstants.markerY + LayoutConstants.panelHeight * .75f)
				.start(GameContext.tweenManager));

		tweens.add(Tween.to(laser, 1, tweenSpeed * .3f)
				.target(LayoutConstants.badgeX)
				.start(GameContext.tweenManager));

		tweens.add(Tween.to(right, 2, tweenSpeed * .55f)
				.target(LayoutConstants.markerY + LayoutConstants.panelHeight * .66f)
				.start(GameContext.tweenManager));

		tweens.add(Tween.to(middle, 1, tweenSpeed * .75f)
				.target(LayoutConstants.markerMidLeft)
				.start(GameContext.tweenManager));


		tweens.add(Tween.to(left, 2, tweenSpeed)
				.target(LayoutConstants.markerY + LayoutConstants.panelHeight * .75f)
				.start(GameContext.tweenManager));


		ScoreManager.getInstance().setScore(startLevel);

		// A new, empty array is passed to loadPuzzles before ArrayHolder.array is.
		Array levelItems = new Array();

		LevelMenu.getInstance().showEndurance();
		// The resume button appears only when SaveManager reports a save.
		if (SaveManager.hasSave()) {
			LevelMenu.getInstance().showResume();
		}
		PrefabModel params;
		params = PrefabModel.obtain();
		params.x = LayoutConstants.originX + (LayoutConstants.boardSize - LogoBlueprint.width) / 2f;
		params.y = LayoutConstants.originY + LayoutConstants.panelHeight * .75f;
		PooledEntity entityParams = PooledEntity.obtain();
		entityParams.setup(LogoBlueprint.class.getSimpleName(), params);
		laserEntity = GameContext.entities.spawn(entityParams);

		LevelMenu.getInstance().showChapters();
		ScreenManager.loadPuzzles(levelItems);
		ScreenManager.loadPuzzles(ArrayHolder.array);
		// Score changes are switched off on this screen; NewGameScreen.startGame() turns them back
		// on.
		ScoreManager.getInstance().enabled = false;
		refreshHud();
		firstRun = false;
		// The progress display is hidden here and turned back on in exit().
		LevelProgress.getInstance().setDisplayEnabled(false);

		GameContext.messages.send(LaserGun.INPUT_TAG, "Laser on", null);
	}

	/**
	 * The unlock button shows only when there is no session, and is hidden otherwise.
	 */
	private static void refreshHud() {
		if (!SaveManager.hasSession()) {
			LevelMenu.getInstance().unlockButton.setVisible(true);
		} else {
			LevelMenu.getInstance().hideUnlockButton();
		}

	}

	/**
	 * Kills every tracked tween and empties the list.
	 */
	private void killTweens() {
		for (Tween t : (Iterable<Tween>) tweens) {
			t.kill();
		}
		tweens.clear();
	}


	@Override
	final public void update() {
		// Both flags are cleared before setUpLevel(), so it runs once per deferral and not on
		// every frame.
		if (readyToStart &&resumed) {
			readyToStart = false;
			resumed = false;
			setUpLevel();
		}
	}

	@Override
	final public void enter(ObjectMap map) {
		shown = true;


		PlayRelationship playRelationship = SaveManager.getPlayRelationship();


		// IN starts sign-in if needed, and UNDECIDED on the first run shows the dialog and defers.
		// Every other path falls through to set up at once unless a deferral is still pending.
		switch (playRelationship) {
			case IN:
				if (!GameContext.services.isSignedIn()) {
					GameContext.services.signIn();
				}
				break;
			case UNDECIDED:
				// Hides every menu button, so only the dialog can be used until onHide() shows
				// them again.
				if (firstRun) {
					LevelMenu.getInstance().hideMenuButton();
					LevelMenu.getInstance().hideUnlockButton();
					LevelMenu.getInstance().hideChapters();
					LevelMenu.getInstance().hideEndurance();
					LevelMenu.getInstance().hideResume();
					// The dialog is created once and reused across entries.
					if (SignInDialog.instance == null){
						SignInDialog.instance = new SignInDialog();
					}
					SignInDialog dialog = SignInDialog.instance;
					int mode = ResultCode.mode;
					// ResultCode.mode is 1-based here because it indexes modes[mode - 1], so mode
					// 1 reads modes[0].
					if (!dialog.shown) {
						// lays the dialog out for its current mode
						switch (ResultSwitchMap.modes[mode - 1]) {
							case 1:
								dialog.panel.setBounds(0f, 0f, dialog.screenWidth, dialog.screenHeight);
								dialog.messageArea.setText(dialog.promptText);
								break;
							case 2:
								// Centres a dialogWidth box horizontally, 20% up the screen: with
								// screenWidth 800 and dialogWidth 400 its left edge is at 200.
								dialog.panel.setBounds(dialog.screenWidth / 2 - dialog.dialogWidth / 2f, dialog.screenHeight * .2f, dialog.dialogWidth, dialog.dialogHeight);
								dialog.messageArea.setText(dialog.scoreText);
								break;
							default:
								break;
						}
						dialog.listener = this;
						dialog.shown = true;
						dialog.dismissPending = false;
						// Input goes to the dialog's multiplexer while it is shown.
						com.badlogic.gdx.Gdx.input.setInputProcessor(dialog.inputMultiplexer);
						GameContext.app.getScreen().addActor(dialog);
					}
					// This defers set-up to update(), which also waits for onHide().
					readyToStart = true;

				}


		}
		// With no deferral pending, set-up runs inside enter().
		if (!readyToStart){
			setUpLevel();
		}


	}

	@Override
	final public void exit() {
		killTweens();
		LevelProgress.getInstance().setDisplayEnabled(true);

		TutorialController.getInstance().clear();
		// Clears the flag that enter() sets.
		shown = false;
		laserEntity.destroy();
		// Hides the buttons that setUpLevel() and onHide() can show.
		LevelMenu.getInstance().hideUnlockButton();
		LevelMenu.getInstance().hideResume();
		LevelMenu.getInstance().hideEndurance();
		LevelMenu.getInstance().hideChapters();

	}

	@Override
	final public void onHide() {
		// Brings back the buttons enter() hid for the dialog.
		LevelMenu.getInstance().showMenuButton();
		LevelMenu.getInstance().showEndurance();
		LevelMenu.getInstance().showChapters();
		if (SaveManager.hasSave()) {
			LevelMenu.getInstance().showResume();
		}
		refreshHud();
		// update() waits for this flag before a deferred set-up can start.
		resumed = true;
	}
}
