/*
 * Sets up the chapter selection menu. enter clears stored touches, calls LifeManager.restart(1)
 * and hides the level progress display. It then shows a title and four chapter buttons, with their
 * lock overlays placed in a two-by-two grid. Each later chapter stays disabled and shows its lock
 * icon unless a saved session has the matching boss unlocked. exit hides the level buttons and
 * turns the progress display back on.
 */
package com.gardaro.games.mrl.models.screens;

import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.games.mrl.arena.MirrorInputController;
import com.gardaro.games.mrl.status.LevelProgress;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.menu.BoxFactory;
import com.gardaro.games.mrl.menu.LevelMenu;
import com.gardaro.games.mrl.models.SaveManager;

public class ChapterMenuScreen extends BaseScreen {
    private static org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(ChapterMenuScreen.class);
    String simpleName = getClass().getSimpleName();

    public ChapterMenuScreen(ScreenManager game) {
        super(game);
    }

    @Override
    public final void enter(ObjectMap params) {
        // Clears touches still recorded from the previous screen before the menu is shown.
        MirrorInputController.getInstance().activeTouches.clear();
        LifeManager.getInstance().restart(1);
        LevelProgress.getInstance().setDisplayEnabled(false);
        LevelMenu levelMenu = com.gardaro.games.mrl.menu.LevelMenu.getInstance();

        levelMenu.chaptersTitleLabel.setVisible(true);

        levelMenu.button1to5.setVisible(true);
        levelMenu.button6to10.setVisible(true);
        levelMenu.button11to15.setVisible(true);
        levelMenu.button16to20.setVisible(true);

        // Overlays are squares of side buttonWidth. The left/right X and top/bottom Y values give
        // the grid: 1-5 top left, 6-10 top right, 11-15 bottom left, 16-20 bottom right.
        BoxFactory.placeAt(levelMenu.lock1to5Overlay, levelMenu.leftButtonX, levelMenu.topRowY, levelMenu.buttonWidth, levelMenu.buttonWidth);
        BoxFactory.placeAt(levelMenu.lock6to10Overlay, levelMenu.rightButtonX, levelMenu.topRowY, levelMenu.buttonWidth, levelMenu.buttonWidth);
        BoxFactory.placeAt(levelMenu.lock11to15Overlay, levelMenu.leftButtonX, levelMenu.bottomRowY, levelMenu.buttonWidth, levelMenu.buttonWidth);
        BoxFactory.placeAt(levelMenu.lock16to20Overlay, levelMenu.rightButtonX, levelMenu.bottomRowY, levelMenu.buttonWidth, levelMenu.buttonWidth);


        // Chapter 6-10 is locked unless a session exists and boss 2 is unlocked. The same flag
        // sets both the disabled state and the lock icon, so the two always agree. The 1-5 button
        // is not disabled here.
        boolean button6Lock = true;
        if (SaveManager.hasSession() && SaveManager.isBossUnlocked(2)){
            button6Lock = false;
        }
        levelMenu.button6to10.setDisabled(button6Lock);
        levelMenu.lock6to10Icon.setVisible(button6Lock);

        // Same rule keyed to boss 3. Chapter 16-20 below uses boss 4.
        boolean button11Lock = true;
        if (SaveManager.hasSession() && SaveManager.isBossUnlocked(3)){
            button11Lock = false;
        }
        levelMenu.button11to15.setDisabled(button11Lock);
        levelMenu.lock11to15Icon.setVisible(button11Lock);

        boolean button16Lock = true;
        if (SaveManager.hasSession() && SaveManager.isBossUnlocked(4)){
            button16Lock = false;
        }
        levelMenu.button16to20.setDisabled(button16Lock);
        levelMenu.lock16to20Icon.setVisible(button16Lock);



        // The back button overlay is a square of side backButtonSize, placed at backX/backY.
        levelMenu.backButton.setVisible(true);
        BoxFactory.placeAt(levelMenu.backOverlay, levelMenu.backX, levelMenu.backY, levelMenu.backButtonSize, levelMenu.backButtonSize);
    }


    @Override
    public final void exit() {
        LevelMenu levelMenu = com.gardaro.games.mrl.menu.LevelMenu.getInstance();
        levelMenu.hideLevelButtons();
        // Restores the display that enter switched off, so it shows again on the next screen.
        LevelProgress.getInstance().setDisplayEnabled(true);
    }
}
