package com.gardaro.games.mrl;

import com.badlogic.gdx.pay.b;
import com.badlogic.gdx.pay.c;
import com.badlogic.gdx.pay.e;
import com.gardaro.core.BaseGame;
import com.gardaro.core.GameContext;
import com.gardaro.purchase.PurchaseEventPublisher;
import com.gardaro.purchase.Purchases;
import com.gardaro.games.mrl.screens.LevelScreen;

public final class MainGame extends BaseGame {
	public static LevelScreen levelScreen;
	/**
	 * Stays -1 until the constructor stores the level it is given.
	 */
	public static int levelNumber = -1;
	e billing;

	public MainGame(e handler, int levelNum) {
		super();
		MainGame.levelNumber = levelNum;
		billing = handler;
	}

	@Override
	public final void create() {
		super.create();
		// With no billing handler, the level 20 registration is skipped, but the purchase wiring
		// below still runs.
		if (billing != null) {
			billing.a(new b().a(c.b).a(LevelId.level20.id));
		}
		// wire the purchase event publisher to the billing handler
		Purchases purchases = GameContext.purchases;
		purchases.eventPublisher = new PurchaseEventPublisher();
		purchases.eventPublisher.attach(purchases);
		purchases.backend.install(billing, purchases.eventPublisher);
		// Kept static so the current level screen can be reached from anywhere.
		levelScreen = new LevelScreen();
		this.setScreen(levelScreen);
	}
}
