/*
 * Game entry point that stores the start level and the purchase config, then sets up purchasing
 * and the first screen. create runs the base setup, offers one entitlement keyed by level 20's id
 * when a config exists, creates a fresh event publisher with the shared purchases object as its
 * listener, and starts the purchase service with the config and that publisher. Finally it creates
 * the game screen, keeps it in a static field and shows it.
 */
package com.gardaro.games.mrl;

import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.gardaro.core.BaseGame;
import com.gardaro.core.GameContext;
import com.gardaro.purchase.PurchaseEventPublisher;
import com.gardaro.purchase.Purchases;
import com.gardaro.games.mrl.game.GameScreen;

public final class MainGame extends BaseGame {
	public static GameScreen levelScreen;
	/**
	 * Stays -1 until a MainGame is constructed.
	 */
	public static int levelNumber = -1;
	PurchaseManagerConfig billing;

	public MainGame(PurchaseManagerConfig handler, int levelNum) {
		super();
		MainGame.levelNumber = levelNum;
		billing = handler;
	}

	@Override
	public final void create() {
		super.create();
		// A null config skips the offer, but the service call below still receives that null
		// config.
		if (billing != null) {
			billing.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(LevelId.level20.id));
		}
		// wire the purchase event publisher to the billing handler
		Purchases purchases = GameContext.purchases;
		purchases.publisher = new PurchaseEventPublisher();
		// The purchases object listens to its own publisher, so events the service publishes reach
		// it.
		purchases.publisher.addListener(purchases);
		purchases.service.purchase(billing, purchases.publisher);
		levelScreen = new GameScreen();
		this.setScreen(levelScreen);
	}
}
