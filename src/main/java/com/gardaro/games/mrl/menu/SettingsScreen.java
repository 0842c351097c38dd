/*
 * Builds a full-screen settings stage: effects and music sliders, a tutorial button, a row of icon
 * buttons and a leaderboard panel, each control wired to a ChangeListener that receives this
 * screen. The constructor registers the stage as a ScoreListener with GameContext.services, and
 * those callbacks choose what the leaderboard panel shows. Table cells are sized from
 * screenWidth(), which measures a world strip in screen pixels, while the icon buttons are pinned
 * to world-space slots through placeInViewport. exitScreen removes the stage and hands control
 * back to LevelMenu and the game clock.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameStage;
import com.gardaro.scoring.ScoreListener;
import com.gardaro.games.mrl.UiStyles;
import com.gardaro.games.mrl.status.ScoreManager;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.SaveManager;

public final class SettingsScreen extends GameStage implements ScoreListener{
    /**
     * Reset to false by exitScreen.
     */
    boolean active = false;
    /**
     * Blank filler shared by both leaderboard layouts; one instance fills the gap cells in
     * showLevelSelect and showOnlineLeaderboards.
     */
    Label spacer = new Label(" ", UiStyles.tinyLabelStyle);

    /**
     * Multiplied by ScoreManager.unitSize to pad both dark panels.
     */
    private float padUnit = 4;
    AboutScreen helper = new AboutScreen();

    /**
     * Package-private because EffectsSliderListener reads the value through its screen field.
     */
    Slider effectsSlider;
    /**
     * Package-private because MusicSliderListener reads the value through its screen field.
     */
    Slider musicSlider;

    TextButton tutorialButton;

    //Icons
    private Image infoIcon;
    private final ImageButton infoButton;
    Image homeIcon;
    final ImageButton homeButton;
    private Image menuIcon;
    private ImageButton menuButton;
    private Image shareIcon;
    private final ImageButton shareButton;
    private Image rateIcon;
    private final ImageButton rateButton;
    Table rootTable;
    /**
     * Side length of the leaderboard header icons, one tenth of screenWidth(); set in the
     * constructor, which must run before either show method sizes cells with it.
     */
    private int buttonSize;
    /**
     * Its content is rebuilt from scratch by showLevelSelect or showOnlineLeaderboards; the
     * constructor only gives it padding and a background.
     */
    private Table leaderboardTable;
    private Label leaderboardLabel;
    private Label playLabel;
    private TextureRegionDrawable controllerDrawable;
    private Image controllerIcon;
    /**
     * A second Image over the same drawable, because showOnlineLeaderboards needs a controller
     * icon in two cells and a scene2d actor can have only one parent.
     */
    private Image controllerIconAlt;
    private TextureRegionDrawable leaderboardsDrawable;
    private Image leaderboardsIcon;
    private Image leaderboardsIconAlt;
    private TextButton level1To5Button;
    private TextButton level6To10Button;
    private TextButton level11To15Button;
    private TextButton enduranceButton;
    private TextButton level16To20Button;

    private Label onlineLabel;
    private TextButton connectButton;

    public SettingsScreen(SpriteBatch batch) {
        super(batch);
        // Registers this stage for the ScoreListener callbacks near the end of the class, which
        // fill leaderboardTable.
        GameContext.services.addListener(this);

        // Full screen size in pixels as ints; the root table bounds and row heights use these.
        final int width = GameContext.screen.width();
        final int height = GameContext.screen.height();

        screenWidth();
        Label spacerLabel = new Label(" ", UiStyles.tinyLabelStyle);


        Label effectsLabel = new Label("Effects", UiStyles.mediumLabelStyle);
        // Range 0 to 2 in steps of 0.1, so 21 positions; the saved value is applied before the
        // listener is attached, so restoring it does not trigger the listener and re-save.
        effectsSlider = new Slider(0f, 2f, 0.1f, false, UiStyles.skin);
        effectsSlider.setValue(SaveManager.getEffectsVolume());
        effectsSlider.addListener(new EffectsSliderListener(this));

        Label musicLabel = new Label("Music", UiStyles.mediumLabelStyle);
        musicSlider = new Slider(0f, 2f, 0.1f, false, UiStyles.skin);
        musicSlider.setValue(SaveManager.getMusicVolume());
        musicSlider.addListener(new MusicSliderListener(this));
        // height()/30 is integer division, so at 1920 pixels high the knob is at least 64 by 64;
        // the style object comes from the skin, so the effects slider built from the same skin
        // shows the same knob size.
        musicSlider.getStyle().knob.setMinHeight(GameContext.screen.height() / 30);
        musicSlider.getStyle().knob.setMinWidth(GameContext.screen.height() / 30);

        Label tutorial = new Label("Tutorial", UiStyles.mediumLabelStyle);
        tutorialButton = new TextButton("Tutorial", UiStyles.disabledButtonStyle);
        tutorialButton.addListener(new TutorialListener(this));

        // Each icon button pairs up and pressed background textures from the asset manager with a
        // separate icon Image; button and icon are positioned independently at the end of the
        // constructor.
        TextureRegionDrawable infoUp = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_green.png", Texture.class)));
        TextureRegionDrawable infoDown = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_green_pressed.png", Texture.class)));
        infoIcon = LevelMenu.wrapInImage(new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_info.png", Texture.class))));
        infoButton = new ImageButton(infoUp, infoDown);
        infoButton.addListener(new ShareGameListener(this));

        TextureRegionDrawable homeUp = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_green.png", Texture.class)));
        TextureRegionDrawable homeDown = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_green_pressed.png", Texture.class)));
        homeIcon = LevelMenu.wrapInImage(new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_home.png", Texture.class))));
        homeButton = new ImageButton(homeUp, homeDown);
        homeButton.addListener(new MainMenuListener2(this));

        TextureRegionDrawable menuUp = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_green.png", Texture.class)));
        TextureRegionDrawable menuDown = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_green_pressed.png", Texture.class)));
        menuIcon = LevelMenu.wrapInImage(new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_menu.png", Texture.class))));
        menuButton = new ImageButton(menuUp, menuDown);
        menuButton.addListener(new CloseListener(this));

        // Share and rate use blue backgrounds; info, home and menu use green.
        TextureRegionDrawable shareUp = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_blue.png", Texture.class)));
        TextureRegionDrawable shareDown = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_blue_pressed.png", Texture.class)));
        shareIcon = LevelMenu.wrapInImage(new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_share.png", Texture.class))));
        shareButton = new ImageButton(shareUp, shareDown);
        shareButton.addListener(new ShareTextListener(this));


        TextureRegionDrawable rateUp = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_blue.png", Texture.class)));
        TextureRegionDrawable rateDown = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_blue_pressed.png", Texture.class)));
        rateIcon = LevelMenu.wrapInImage(new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_rate.png", Texture.class))));
        rateButton = new ImageButton(rateUp, rateDown);
        rateButton.addListener(new ReviewListener(this));

        rootTable = new Table();
        // Nine-patch with 22-pixel fixed borders on each side, so the corners keep their size
        // while the middle stretches to the full screen.
        final NinePatchDrawable rootBackground = new NinePatchDrawable(new NinePatch(GameContext.assets.get("data/texture/ui/bg_nine_66.png", Texture.class), 22, 22, 22, 22));

        rootTable.setBackground(rootBackground);
        // Covers the whole screen from the bottom-left origin.
        rootTable.setBounds(0, 0, width, height);


        Table settingsPanel = new Table();
        // Padding on every side is padUnit times ScoreManager.unitSize, i.e. four units.
        settingsPanel.pad(padUnit * ScoreManager.unitSize);
        settingsPanel.setBackground(new NinePatchDrawable(new NinePatch(GameContext.assets.get("data/texture/ui/bg_dark_nine_60.png", Texture.class), 20, 20, 20, 20)));


        // The title spans all three columns; align(1) is Align.center.
        settingsPanel.add(new Label("SETTINGS", UiStyles.tinyLabelStyle)).colspan(3).align(1);
        settingsPanel.row();
        settingsPanel.add(spacerLabel);
        // The middle spacer expands and pads height/60 on each side (32 px at 1920 high), opening
        // a vertical gap before the next row.
        settingsPanel.add(spacerLabel).expand().pad(GameContext.screen.height() / 60);
        settingsPanel.add(spacerLabel);
        settingsPanel.row();
        settingsPanel.add(effectsLabel);
        // One third of screenWidth() wide and height/30 tall, both integer divisions; e.g. a
        // 1080-pixel strip and 1920 height give 360 by 64.
        settingsPanel.add(effectsSlider).width(screenWidth() / 3).height(GameContext.screen.height() / 30);
        settingsPanel.add(spacerLabel);
        settingsPanel.row();
        settingsPanel.add(spacerLabel);
        settingsPanel.add(spacerLabel).expand().pad(GameContext.screen.height() / 60);
        settingsPanel.add(spacerLabel);
        settingsPanel.row();
        settingsPanel.add(musicLabel);
        settingsPanel.add(musicSlider).width(screenWidth() / 3).height(GameContext.screen.height() / 30);
        settingsPanel.add(spacerLabel);
        settingsPanel.row();
        settingsPanel.add(spacerLabel);
        settingsPanel.add(spacerLabel).expand().pad(GameContext.screen.height() / 60);
        settingsPanel.add(spacerLabel);
        settingsPanel.row();
        settingsPanel.add(spacerLabel);
        // The tutorial button sits in the middle column beneath the sliders.
        settingsPanel.add(tutorialButton);
        settingsPanel.add(spacerLabel);
        settingsPanel.row();

        // e.g. 108 when screenWidth() returns 1080.
        buttonSize = screenWidth() / 10;

        leaderboardTable = new Table();
        leaderboardTable.pad(padUnit * ScoreManager.unitSize);
        // Same dark nine-patch with 20-pixel borders and the same padding as settingsPanel, so the
        // two panels match.
        leaderboardTable.setBackground(new NinePatchDrawable(new NinePatch(GameContext.assets.get("data/texture/ui/bg_dark_nine_60.png", Texture.class), 20, 20, 20, 20)));

        // Leading and trailing spaces plus the newline make a padded two-line caption.
        leaderboardLabel = new Label("  Leader  \n  Boards  ", UiStyles.tinyLabelStyle);
        playLabel = new Label("Play", UiStyles.tinyLabelStyle);
        controllerDrawable = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/games_controller.png", Texture.class)));
        controllerIcon = new Image(controllerDrawable);
        controllerIconAlt = new Image(controllerDrawable);

        leaderboardsDrawable = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/games_leaderboards.png", Texture.class)));
        leaderboardsIcon = new Image(leaderboardsDrawable);
        leaderboardsIconAlt = new Image(leaderboardsDrawable);

        Color buttonColor = Color.GREEN;

        // Only the 1-5 button uses ConfirmListener; each other range has its own leaderboard
        // listener.
        level1To5Button = new TextButton("1-5", UiStyles.selectedButtonStyle);
        level1To5Button.setColor(buttonColor);
        level1To5Button.addListener(new ConfirmListener(this));

        level6To10Button = new TextButton("6-10", UiStyles.selectedButtonStyle);
        level6To10Button.setColor(buttonColor);
        level6To10Button.addListener(new Levels6To10Listener(this));

        level11To15Button = new TextButton("11-15", UiStyles.selectedButtonStyle);
        level11To15Button.setColor(buttonColor);
        level11To15Button.addListener(new Levels11To15Listener(this));

        enduranceButton = new TextButton("ENDURANCE", UiStyles.selectedButtonStyle);
        // The purple tint sets the endurance button apart from the green level-range buttons.
        enduranceButton.setColor(Color.PURPLE);
        enduranceButton.addListener(new EnduranceListener(this));

        level16To20Button = new TextButton("16-20", UiStyles.selectedButtonStyle);
        level16To20Button.setColor(buttonColor);
        level16To20Button.addListener(new Levels16To20Listener(this));


        onlineLabel = new Label("Online  leaderboards", UiStyles.smallLabelStyle);
        connectButton = new TextButton("   Connect   ", UiStyles.disabledButtonStyle);
        connectButton.setColor(Color.GREEN);
        // Shown only in the layout built by showOnlineLeaderboards.
        connectButton.addListener(new ConnectListener(this));


        // Root rows are 5% spacer, 30% settings panel, 5% spacer and 40% leaderboard panel; at
        // 1920 high that is 96, 576, 96 and 768 pixels, and the last spacer's expand() takes the
        // remaining 384 or so.
        rootTable.add(spacerLabel).height(height * 0.05f);
        rootTable.row();
        rootTable.add(settingsPanel).height(height * 0.3f);
        rootTable.row();
        rootTable.add(spacerLabel).height(height * 0.05f);
        rootTable.row();
        rootTable.add(leaderboardTable).height(height * .4f);
        rootTable.row();
        rootTable.add(spacerLabel).height(.2f).expand();
        rootTable.row();
        // Only rootTable is added through addActor; the icon buttons below go in through processor
        // inside placeInViewport.
        addActor(rootTable);

        // Every button is placed before its icon in the same slot: buttons take the slotGapY
        // offset and slotInner size, icons the slotGapX offset and slotWidth size, all in world
        // units and all on the slotRow2Y row.
        placeInViewport(menuButton, LayoutConstants.slotRight2 + LayoutConstants.slotGapY, LayoutConstants.slotRow2Y + LayoutConstants.slotGapY, LayoutConstants.slotInner, LayoutConstants.slotInner);
        placeInViewport(menuIcon, LayoutConstants.slotRight2 + LayoutConstants.slotGapX, LayoutConstants.slotRow2Y + LayoutConstants.slotGapX, LayoutConstants.slotWidth, LayoutConstants.slotWidth);
        placeInViewport(infoButton, LayoutConstants.slotX + LayoutConstants.slotGapY, LayoutConstants.slotRow2Y + LayoutConstants.slotGapY, LayoutConstants.slotInner, LayoutConstants.slotInner);
        placeInViewport(infoIcon, LayoutConstants.slotX + LayoutConstants.slotGapX, LayoutConstants.slotRow2Y + LayoutConstants.slotGapX, LayoutConstants.slotWidth, LayoutConstants.slotWidth);

        placeInViewport(homeButton, LayoutConstants.slotLeft3 + LayoutConstants.slotGapY, LayoutConstants.slotRow2Y + LayoutConstants.slotGapY, LayoutConstants.slotInner, LayoutConstants.slotInner);
        placeInViewport(homeIcon, LayoutConstants.slotLeft3 + LayoutConstants.slotGapX, LayoutConstants.slotRow2Y + LayoutConstants.slotGapX, LayoutConstants.slotWidth, LayoutConstants.slotWidth);
        placeInViewport(shareButton, LayoutConstants.sideSlotY + LayoutConstants.slotGapY, LayoutConstants.slotRow2Y + LayoutConstants.slotGapY, LayoutConstants.slotInner, LayoutConstants.slotInner);
        placeInViewport(shareIcon, LayoutConstants.sideSlotY + LayoutConstants.slotGapX, LayoutConstants.slotRow2Y + LayoutConstants.slotGapX, LayoutConstants.slotWidth, LayoutConstants.slotWidth);

        placeInViewport(rateButton, LayoutConstants.sideSlot2Y + LayoutConstants.slotGapY, LayoutConstants.slotRow2Y + LayoutConstants.slotGapY, LayoutConstants.slotInner, LayoutConstants.slotInner);
        placeInViewport(rateIcon, LayoutConstants.sideSlot2Y + LayoutConstants.slotGapX, LayoutConstants.slotRow2Y + LayoutConstants.slotGapX, LayoutConstants.slotWidth, LayoutConstants.slotWidth);
    }

    /**
     * Places an actor so it is pinned to world coordinates (x,y in world coordinates) and drawn with a bounding box of dimensions (w,h)
     */
    private void placeInViewport(Actor actor, float x, float y, float w, float h) {
        OrthographicCamera camera = GameContext.viewport.getCamera();

        // Both corners go through camera.project, so the bounds are in screen pixels for the
        // camera as it stands when this runs; later camera changes do not move the actor.
        Vector3 positionPoint = camera.project(new Vector3(x, y, 1));
        Vector3 dimensionPoint = camera.project(new Vector3(x + w, y + h, 1));

        // Size is the difference of the projected corners; corners projecting to (100,200) and
        // (220,320) give a 120 by 120 actor at (100,200).
        actor.setBounds(positionPoint.x, positionPoint.y, (dimensionPoint.x - positionPoint.x), (dimensionPoint.y - positionPoint.y));
        // Expanding and filling the image cell lets the button's image stretch to the new bounds.
        if (actor instanceof ImageButton) {
            ((ImageButton) actor).getImageCell().expand().fill();
        }
        // Added through processor rather than rootTable, so table layout never repositions it.
        this.processor.addActor(actor);
    }

    /**
     * Projects world x LayoutConstants.topY and topY plus stripWidth (at y 0) to screen space and
     * returns the pixel distance, truncating each x before subtracting; projected x values 0.6 and
     * 1080.9 give 1080. It is recomputed on every call from the current camera.
     */
    public static int screenWidth() {
        Vector3 mostLeft = GameContext.viewport.getCamera().project(new Vector3(LayoutConstants.topY, 0, 0));
        Vector3 mostRight = GameContext.viewport.getCamera().project(new Vector3(LayoutConstants.topY + LayoutConstants.stripWidth, 0, 0));
        return (int) mostRight.x - (int) mostLeft.x;
    }


    final void showLevelSelect() {

        // Integer division before widening to float: 1080 / 6 gives 180.
        final float labelWidth = screenWidth() / 6;
        // Clearing first removes the previous layout's cells, including controllerIcon, which both
        // layouts reuse.
        leaderboardTable.clear();
        leaderboardTable.add(controllerIcon).width(buttonSize).height(buttonSize);
        // The caption is padded by screenWidth()/20 on each side, 54 px at 1080.
        leaderboardTable.add(leaderboardLabel).padLeft(screenWidth() / 20).padRight(screenWidth() / 20);
        leaderboardTable.add(leaderboardsIcon).width(buttonSize).height(buttonSize);
        leaderboardTable.row();
        leaderboardTable.add(spacer);
        leaderboardTable.add(spacer).pad(screenWidth() / 25);
        leaderboardTable.add(spacer);
        leaderboardTable.row();
        // Five-column grid: outer spacer columns frame two button columns around an expanding
        // middle gap column, with enduranceButton spanning the middle three columns on top.
        Table levelTable = new Table();
        levelTable.add(spacer);
        levelTable.add(enduranceButton).colspan(3);
        levelTable.add(spacer);
        levelTable.row();
        levelTable.add(spacer);
        levelTable.add(spacer);
        // Spacer rows padded by height/80 (24 px at 1920 high) separate the button rows.
        levelTable.add(spacer).pad(GameContext.screen.height() / 80);
        levelTable.add(spacer);
        levelTable.add(spacer);
        levelTable.row();
        levelTable.add(spacer);
        levelTable.add(level1To5Button).width(labelWidth);
        levelTable.add(spacer).expand().pad(GameContext.screen.height() / 80);
        levelTable.add(level6To10Button).width(labelWidth);
        levelTable.add(spacer);
        levelTable.row();
        levelTable.add(spacer);
        levelTable.add(spacer);
        levelTable.add(spacer).pad(GameContext.screen.height() / 80);
        levelTable.add(spacer);
        levelTable.add(spacer);
        levelTable.row();
        levelTable.add(spacer);
        levelTable.add(level11To15Button).width(labelWidth);
        levelTable.add(spacer).expand().pad(GameContext.screen.height() / 80);
        levelTable.add(level16To20Button).width(labelWidth);
        levelTable.add(spacer);
        levelTable.row();
        levelTable.add(spacer);
        levelTable.add(spacer);
        levelTable.add(spacer).pad(GameContext.screen.height() / 80);
        levelTable.add(spacer);
        levelTable.add(spacer);
        // The grid goes below the header, spans its three columns and expands into the space left.
        leaderboardTable.add(levelTable).colspan(3).expand();
    }

    /**
     * Puts controller icons on either side of "Play", then the online caption and connect button
     * in the middle column, with expanding spacer rows padded by height/60 between them.
     */
    final void showOnlineLeaderboards() {
        // Clearing first drops the level-select cells so the two layouts never stack.
        leaderboardTable.clear();
        leaderboardTable.add(controllerIcon).width(buttonSize).height(buttonSize);
        leaderboardTable.add(playLabel);
        leaderboardTable.add(controllerIconAlt).width(buttonSize).height(buttonSize);
        leaderboardTable.row();
        leaderboardTable.add(spacer);
        leaderboardTable.add(spacer).expand().pad(GameContext.screen.height() / 60);
        leaderboardTable.add(spacer);
        leaderboardTable.row();
        leaderboardTable.add(spacer);
        leaderboardTable.add(onlineLabel);
        leaderboardTable.add(spacer);
        leaderboardTable.row();
        leaderboardTable.add(spacer);
        leaderboardTable.add(spacer).expand().pad(GameContext.screen.height() / 60);
        leaderboardTable.add(spacer);
        leaderboardTable.row();
        leaderboardTable.add(spacer);
        leaderboardTable.add(connectButton);
        leaderboardTable.add(spacer);
        leaderboardTable.row();
        leaderboardTable.add(spacer);
        leaderboardTable.add(spacer).expand().pad(GameContext.screen.height() / 60);
        leaderboardTable.add(spacer);

    }

    /**
     * Removes the stage from the current screen, resets LevelMenu's chapter flag and shows its
     * menu button, then resumes GameContext.clock.
     */
    public final void exitScreen() {
        active = false;
        GameContext.app.getScreen().removeActor(this);
        LevelMenu.getInstance().chaptersShown = false;
        LevelMenu.getInstance().showMenuButton();
        GameContext.clock.resume();
    }

    @Override
    public final void begin() {
        // Rebuilds leaderboardTable from scratch each time, so repeated callbacks do not pile up
        // cells.
        showLevelSelect();
    }

    @Override
    public final void pause() {
        // pause, resume and end all lead to the same connect layout.
        showOnlineLeaderboards();
    }

    @Override
    public final void resume() {
        showOnlineLeaderboards();
    }

    @Override
    public final void end() {
        showOnlineLeaderboards();
    }
}
