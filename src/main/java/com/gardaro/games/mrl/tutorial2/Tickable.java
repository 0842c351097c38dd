/*
 * One-method listener that TutorialController.addLaser passes into the TutorialComponent it
 * creates.
 */
package com.gardaro.games.mrl.tutorial2;

public interface Tickable {
    void onActionPerformed();
}
