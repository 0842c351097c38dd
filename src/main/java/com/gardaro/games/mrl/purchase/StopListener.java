/*
 * Logs each change event of the purchase dialog's Stop asking button and passes it to
 * onStopPressed, which acts only while awaitingAnswer is true.
 */
package com.gardaro.games.mrl.purchase;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class StopListener extends ChangeListener {
					final PurchaseDialog owner;

					StopListener(PurchaseDialog owner) {
						this.owner = owner;
					}

					@Override
					public final void changed(ChangeEvent event, Actor actor) {
						owner.log.info("stop button changed");
						owner.onStopPressed();
					}
				}
