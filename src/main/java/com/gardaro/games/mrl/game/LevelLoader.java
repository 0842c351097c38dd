/*
 * Setup task run through tick. It loads the scene for the given WorldContext and fills the static
 * styles in UiStyles from the skin and a font bundle. It then wires one FloatingTextPool into the
 * controller holder and score manager, registers the status singletons for messages, installs
 * input and screen-manager updaters, and adds ads handling and the level menu before leaving the
 * screen paused. TutorialMessages.showMessage reads UiStyles and
 * ControllerHolder.instance.handler, so it relies on this tick having run.
 */
package com.gardaro.games.mrl.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.gardaro.core.GameContext;
import com.gardaro.lifecycle.NamedTickable;
import com.gardaro.b.prefab.WorldContext;
import com.gardaro.core.resources.bundle.BundleDescriptor;
import com.gardaro.core.ui.FloatingTextPool;
import com.gardaro.games.mrl.FontNames;
import com.gardaro.games.mrl.UiStyles;
import com.gardaro.games.mrl.purchase.AdsManager;
import com.gardaro.games.mrl.arena.MirrorInputController;
import com.gardaro.games.mrl.status.LevelProgress;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.status.ScoreManager;
import com.gardaro.games.mrl.menu.ControllerHolder;
import com.gardaro.games.mrl.menu.LevelMenu;
import com.gardaro.games.mrl.models.screens.ScreenManager;
import com.gardaro.games.mrl.skin.SkinFactory;
import com.gardaro.games.mrl.skin.SkinType;

final class LevelLoader extends NamedTickable {

    final GameScreen screen;
    /**
     * Supplies the scene to load and the prefix shown if loading fails.
     */
    final WorldContext level;

    LevelLoader(GameScreen screen, WorldContext level) {
        this.screen = screen;
        this.level = level;
    }

    @Override
    public final void tick() {
        // Any exception from the definition load is logged, and the style and controller setup
        // below still runs.
        try {
            screen.definitionLoader.loadScene(this.level);
        } catch (Exception e) {
            Gdx.app.error("LevelLoader", "Failed to load level " + this.level.prefix, e);
        }

        // The skin is set first because the button and text field styles below are read from it.
        UiStyles.skin = SkinFactory.create(SkinType.UI_SKIN);
        BundleDescriptor bootBundle = GameContext.resources.loadBundle(FontNames.fontPath);
        UiStyles.tinyLabelStyle = new Label.LabelStyle();
        UiStyles.tinyLabelStyle.font = bootBundle.getFont(FontNames.sizeLarge);
        UiStyles.largeLabelStyle = new Label.LabelStyle();
        UiStyles.largeLabelStyle.font = bootBundle.getFont(FontNames.sizeMedium);
        UiStyles.mediumLabelStyle = new Label.LabelStyle();
        UiStyles.mediumLabelStyle.font = bootBundle.getFont(FontNames.sizeSmall);
        UiStyles.smallLabelStyle = new Label.LabelStyle();
        UiStyles.smallLabelStyle.font = bootBundle.getFont(FontNames.sizeTiny);
        // Skin.get hands back the skin's own style object, so the drawables set next change that
        // shared instance. They are set before the two copies below so both copies inherit them.
        UiStyles.normalButtonStyle = UiStyles.skin.get(TextButton.TextButtonStyle.class);
        // Both button patches keep a 14-pixel border on each side unstretched when the button is
        // resized.
        NinePatchDrawable grey = new NinePatchDrawable(new NinePatch(GameContext.resources.get("data/texture/ui/button_grey_9.png", Texture.class), 14, 14, 14, 14));
        NinePatchDrawable blue = new NinePatchDrawable(new NinePatch(GameContext.resources.get("data/texture/ui/button_blue_9.png", Texture.class), 14, 14, 14, 14));
        UiStyles.normalButtonStyle.checked = grey;
        UiStyles.normalButtonStyle.down = blue;
        UiStyles.normalButtonStyle.disabled = grey;
        UiStyles.normalButtonStyle.checkedOver = grey;
        UiStyles.normalButtonStyle.up = grey;
        // The copy constructor takes every drawable and the font from the normal style; only the
        // font is then replaced.
        UiStyles.selectedButtonStyle = new TextButton.TextButtonStyle(UiStyles.normalButtonStyle);
        UiStyles.selectedButtonStyle.font = bootBundle.getFont(FontNames.sizeSmall);
        UiStyles.disabledButtonStyle = new TextButton.TextButtonStyle(UiStyles.normalButtonStyle);
        UiStyles.disabledButtonStyle.font = bootBundle.getFont(FontNames.sizeMedium);
        TextField.TextFieldStyle textFieldStyle = UiStyles.skin.get(TextField.TextFieldStyle.class);
        // As with the buttons, the background goes onto the skin's own text field style before it
        // is copied.
        NinePatchDrawable dark = new NinePatchDrawable(new NinePatch(GameContext.resources.get("data/texture/ui/bg_dark_nine_60.png", Texture.class), 20, 20, 20, 20));
        textFieldStyle.background = dark;
        UiStyles.textFieldStyle = new TextField.TextFieldStyle(textFieldStyle);
        UiStyles.textFieldStyle.font = bootBundle.getFont(FontNames.sizeSmall);

        // Make sure game controllers are in place
        FloatingTextPool floatingTextPool = new FloatingTextPool(GameContext.camera.batch, SkinFactory.create(SkinType.UI_SKIN));
        ControllerHolder.instance.handler = floatingTextPool;
        screen.addActor(floatingTextPool);
        ScoreManager.getInstance().textDrawer = floatingTextPool;

        // Make sure updates are in order
        GameContext.messages.register(ScoreManager.getInstance());
        GameContext.messages.register(LifeManager.getInstance());
        GameContext.messages.register(LevelProgress.getInstance());

        // Make sure inputs are in place
        screen.inputs.add(MirrorInputController.getInstance());
        // The same controller instance serves as a screen input and as an updater task.
        GameContext.updaters.addTask(MirrorInputController.getInstance());
        // Each run replaces screen.level with a new ScreenManager and adds that new one to the
        // updaters.
        screen.level = new ScreenManager();
        GameContext.updaters.addTask(screen.level);

        AdsManager adsManager = new AdsManager();
        GameContext.managers.add(adsManager);

        screen.addActor(LevelMenu.getInstance());

        screen.paused = true;
    }
}
