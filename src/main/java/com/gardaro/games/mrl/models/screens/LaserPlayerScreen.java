/*
 * Sets up and tears down a tutorial-style play screen. enter() resets score, lives, progress and
 * gravity, and spawns a logo entity and an ArrowHeadSet entity. It then finds the laser and mirror
 * bodies by their touchable tag and starts tweens that move them into place. Every tween is kept
 * in one list, so killTweens() can stop them on re-entry, on resetLaserPosition() and on exit().
 * exit() undoes the HUD, tutorial and entity changes, while reset() restores the starting state
 * without leaving the screen.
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
import com.gardaro.games.mrl.prefabs.ArrowHeadSet;
import com.gardaro.games.mrl.prefabs.LogoBlueprint;
import com.gardaro.games.mrl.status.LevelProgress;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.status.ScoreManager;
import com.gardaro.games.mrl.tutorial2.TutorialController;
import com.gardaro.games.mrl.menu.BoxFactory;
import com.gardaro.games.mrl.menu.ControllerHolder;
import com.gardaro.games.mrl.menu.LevelMenu;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.SaveManager;

public final class LaserPlayerScreen extends BaseScreen {


	/**
	 * Base tween duration; the enter() tweens use fractions of it, so at 2.5 the to tweens run
	 * 0.75, 1.375, 1.875 and 2.5.
	 */
	public static float tweenSpeed = 2.5f;
	/**
	 * Duration scale for resetLaserPosition(); at 1 its tweens run 0.3, 0.55 and 1.
	 */
	public static float laserSpeedScale = 1f;
	/**
	 * Only the presence of this key in enter()'s args counts; its value is never read.
	 */
	public static String triggeredByPlayerKey = "TRIGGERED_BY_PLAYER";

	String screenName = this.getClass().getSimpleName();
	Entity laserEntity;
	private Entity mirrorEntity;
	boolean active = false;
	TutorialScreen hud = new TutorialScreen();


	/**
	 * Set by the constructor, so getInstance() returns null until a screen is built, and after
	 * that the most recently built one.
	 */
	static LaserPlayerScreen instance;
	Array tweens = new Array();

	public LaserPlayerScreen(ScreenManager game) {
		super(game);
		instance = this;

	}

	/**
	 * Destroys each middleMirror entity that LifeManager does not report as on its stack, leaving
	 * stacked ones alone.
	 */
	public static void resetMiddleMirrors() {
		for (Entity mirror : (Iterable<Entity>) GameContext.entities.getGroup( "middleMirror")) {
			if (!LifeManager.getInstance().isOnStack(mirror)) {
				mirror.destroy();
			}
		}
	}


	public static LaserPlayerScreen getInstance() {
		return instance;
	}

	/**
	 * Kills every tracked tween and empties the list, so new tweens never run alongside stale ones
	 * on the same bodies.
	 */
	private void killTweens() {
		for (Tween t : (Iterable<Tween>) tweens) {
			t.kill();
		}
		tweens.clear();
	}


	@Override
	final public void enter(ObjectMap args) {
		// An entry without the key counts as automatic, which can redirect to the main menu below.
		boolean triggeredByPlayer = false;
		if (args != null) {
			if (args.containsKey(triggeredByPlayerKey)) {
				triggeredByPlayer = true;
			}
		}

		game.musicOn = true;
		// An automatic entry after the tutorial is complete goes straight to MAIN_MENU and returns
		// before any set-up; musicOn has already been set by then.
		if (!triggeredByPlayer) {
			if (SaveManager.isTutorialCompleted()) {
				game.requestTransition(ScreenState.MAIN_MENU, null);
				return;
			}
		}


		MirrorInputController.getInstance().activeTouches.clear();
		GravityBehavior.resetGravity();

		// A saved level of 0 falls back to the high score, and the result becomes the displayed
		// score once the tweens are started.
		int startLevel = SaveManager.getLevel();
		if (startLevel == 0) {
			startLevel = SaveManager.getHighScore();
		}
		PrefabModel params;
		params = PrefabModel.obtain();
		// Centres the logo horizontally on the board: with boardSize 10 and width 4 it sits at
		// originX + 3.
		params.x = LayoutConstants.originX + (LayoutConstants.boardSize - LogoBlueprint.width) / 2f;
		params.y = LayoutConstants.originY + LayoutConstants.panelHeight * .75f;
		PooledEntity entityParams = PooledEntity.obtain();
		entityParams.setup(LogoBlueprint.class.getSimpleName(), params);
		mirrorEntity = GameContext.entities.spawn(entityParams);

		ScoreManager.getInstance().reset();
		LifeManager.getInstance().reset();

		// Same pruning as resetMiddleMirrors(), run after LifeManager.reset() so isOnStack is
		// checked against the reset state.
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

		// Looks up the right mirror, left mirror and laser bodies by their touchable tag value,
		// skipping removed entities; if a value appears more than once the last match wins, and a
		// value with no match stays null.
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

		// Takes the first middleMirror entity not on the life stack, which is the one the middle
		// tween animates.
		for (Entity e : (Iterable<Entity>) GameContext.entities.getGroup( "middleMirror")) {
			if (!LifeManager.getInstance().isOnStack(e)) {
				middle = e.physics.body;
				break;
			}
		}


		// Stops tweens from an earlier entry before the new set and to tweens are added.
		killTweens();

		// The Tween.set tweens snap the laser and both mirrors to start values at once, and the
		// Tween.to calls below animate from there; tween types 1 and 2 are read by the accessor
		// registered for Body.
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


		// Applied after ScoreManager.reset() above, so the start level is not wiped.
		ScoreManager.getInstance().setScore(startLevel);
		// Hides the progress display for this screen; exit() turns it back on.
		LevelProgress.getInstance().setDisplayEnabled(false);
		GameContext.app.getScreen().addActor(hud);
		// A player-triggered entry shows the skip button and places the button box with its right
		// edge buttonColumn tiles across and its bottom buttonRow tiles up; otherwise the box goes
		// to its default place.
		if (triggeredByPlayer) {
			hud.skipButton.setVisible(true);
			BoxFactory.placeAt(hud.buttonEntity,
					LayoutConstants.originX + LayoutConstants.tileSize * hud.buttonColumn - hud.buttonWidth,
					LayoutConstants.originY + LayoutConstants.tileSize * hud.buttonRow, hud.buttonWidth,
					hud.buttonHeight);
		} else {
			hud.skipButton.setVisible(false);
			BoxFactory.placeAtDefault(hud.buttonEntity);
		}


		// The ArrowHeadSet entity is kept in laserEntity so exit() can clear and destroy it.
		PrefabModel laserParams = PrefabModel.obtain();
		laserParams.x = -1000;
		PooledEntity laserEntityParams = PooledEntity.obtain();
		laserEntityParams.setup(ArrowHeadSet.class.getSimpleName(), laserParams);
		laserEntity = GameContext.entities.spawn(laserEntityParams);

		LevelMenu.getInstance().hideUnlockButton();
		// Turns the laser on only after the bodies, tweens and HUD are set up.
		GameContext.messages.send(LaserGun.INPUT_TAG, "Laser on", null);
	}

	@Override
	final public void exit() {
		// Undoes enter() in reverse: tweens stop, the progress display comes back, the tutorial
		// and HUD are cleared and the HUD boxes return to their defaults.
		killTweens();
		LevelProgress.getInstance().setDisplayEnabled(true);

		TutorialController.getInstance().clear();
		GameContext.app.getScreen().removeActor(hud);
		BoxFactory.placeAtDefault(hud.buttonEntity);
		BoxFactory.placeAtDefault(hud.textEntity);
		// mirrorEntity holds the logo spawned in enter(), and it is nulled so a second exit() does
		// not destroy it again.
		if (mirrorEntity != null) {
			mirrorEntity.destroy();
			mirrorEntity = null;
		}
		active = false;
		// laserEntity is not nulled, so the removed check keeps a repeated exit() from destroying
		// it twice; its properties are cleared before destroy.
		if (laserEntity != null) {
			if (!laserEntity.removed) {
				laserEntity.properties.clear();
				laserEntity.destroy();
			}
		}
		ControllerHolder.instance.handler.processor.clear();
	}

	/**
	 * Restores the starting state in place: lives restart at 0, middle mirrors are pruned,
	 * progress is reset with its display hidden, and then the laser and mirrors are tweened back.
	 */
	public final void reset() {
		ScoreManager.getInstance().reset();
		LifeManager.getInstance().restart(0);
		resetMiddleMirrors();
		LevelProgress.getInstance().reset();
		LevelProgress.getInstance().setDisplayEnabled(false);
		resetLaserPosition();

	}

	/**
	 * Unlike enter(), this uses no Tween.set snaps and no middle-mirror tween, so the laser and
	 * both mirrors animate from wherever they are; both mirrors end at the same height, markerY +
	 * 0.63 panelHeight.
	 */
	public final void resetLaserPosition() {

		Body right = null;
		Body left = null;
		Body laser = null;

		MirrorInputController.getInstance().activeTouches.clear();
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

		killTweens();

		tweens.add(Tween.to(laser, 1, laserSpeedScale * .3f)
				.target(LayoutConstants.badgeX)
				.start(GameContext.tweenManager));

		tweens.add(Tween.to(right, 2, laserSpeedScale * .55f)
				.target(LayoutConstants.markerY + LayoutConstants.panelHeight * .63f)
				.start(GameContext.tweenManager));

		tweens.add(Tween.to(left, 2, laserSpeedScale)
				.target(LayoutConstants.markerY + LayoutConstants.panelHeight * .63f)
				.start(GameContext.tweenManager));

	}
}
