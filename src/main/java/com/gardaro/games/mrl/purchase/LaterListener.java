/*
 * Logs each change event of the purchase dialog's Later button and passes it to onLaterPressed,
 * which acts only while awaitingAnswer is true.
 */
package com.gardaro.games.mrl.purchase;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class LaterListener extends ChangeListener {
					final PurchaseDialog owner;

					LaterListener(PurchaseDialog owner) {
						this.owner = owner;
					}

					@Override
					public final void changed(ChangeEvent event, Actor actor) {
						owner.log.info("later button changed");
						owner.onLaterPressed();
					}
				}
