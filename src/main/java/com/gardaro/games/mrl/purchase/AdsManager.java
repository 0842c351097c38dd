/*
 * Creates a PurchaseDialog at construction only when the running platform type is ANDROID; on any
 * other platform purchaseDialog stays null.
 */
package com.gardaro.games.mrl.purchase;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.gardaro.core.GameContext;
import com.gardaro.b.platform.PlatformType;
import com.gardaro.purchase.timeout.TimeoutStrategy;

public class AdsManager implements TimeoutStrategy {

	Logger log = LoggerFactory.getLogger(AdsManager.class);
	int launchCount = 0;
	int promptInterval = 2;
	PurchaseDialog purchaseDialog;

	public AdsManager() {
		if (GameContext.platform.type.equals(PlatformType.ANDROID)) {
			purchaseDialog = new PurchaseDialog();
		}
	}
}
