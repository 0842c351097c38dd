/*
 * Forwards each change event of the message dialog's Continue button to its owner's onContinue,
 * which acts only while the dialog is showing.
 */
package com.gardaro.games.mrl.purchase;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class ContinueListener extends ChangeListener {
					final MessageDialog owner;

					ContinueListener(MessageDialog owner) {
						this.owner = owner;
					}

					@Override
					public final void changed(ChangeEvent event, Actor actor) {
						owner.onContinue();
					}
				}
