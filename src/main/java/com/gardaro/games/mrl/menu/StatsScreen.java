/*
 * Builds a full-height, horizontally centred panel, with a spacer row after each of its rows. The
 * rows are a title, a table of mode, level and score values, a play services banner, a high score
 * panel and an action row. The value labels and high score widgets are public fields. The action
 * row is rebuilt by updateButtons according to SaveManager.isRated. Buttons call back through
 * listeners that hold this screen, and dismiss passes the chosen outcome to visibilityListener
 * before the stage is removed from the current screen.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameStage;
import com.gardaro.games.mrl.UiStyles;
import com.gardaro.games.mrl.models.SaveManager;

public final class StatsScreen extends GameStage {
    /**
     * Gets true from the Retry button and false from Home; it must be assigned before either is
     * pressed, because dismiss calls it without a null check.
     */
    public VisibilityListener visibilityListener;
    int panelWidth;
    int panelHeight;
    /**
     * Shared by every spacer cell; the spacing comes from each cell's pad and expand settings.
     */
    public Label spacer;
    /**
     * Read by ShareListener for the score message; it starts empty, with lastIndex at -1.
     */
    public GameStats stats;
    Table panel;
    Label titleLabel;
    public Label modeValue;
    public Label levelValue;
    public Label scoreValue;
    /**
     * highScorePanel gets a dark background and a row in the panel, but this class adds none of
     * newHighScoreLabel, leaderboardButton or connectButton to it or to any other table.
     */
    public Table highScorePanel;
    public Label newHighScoreLabel;
    public TextButton leaderboardButton;
    public TextButton connectButton;
    /**
     * Cleared and refilled by updateButtons; it holds labels above icon buttons in seven columns.
     */
    private Table buttonRow;
    private Label rateLabel;
    private Label shareLabel;
    private Label retryLabel;
    private Label homeLabel;
    /**
     * panelWidth / 8 with integer division, which is 90 pixels for a 720 panel.
     */
    private int buttonSize;
    private TextureRegionDrawable shareDrawable;
    private ImageButton shareButton;
    private TextureRegionDrawable rateDrawable;
    private ImageButton rateButton;
    private ImageButton restartButton;
    private ImageButton homeButton;

    public StatsScreen(SpriteBatch batch) {
        super(batch);
        this.panelWidth = SettingsScreen.screenWidth();
        this.panelHeight = GameContext.screen.height();
        this.spacer = new Label(" ", UiStyles.tinyLabelStyle);
        this.stats = new GameStats();
        this.panel = new Table();
        NinePatchDrawable background = new NinePatchDrawable(new NinePatch(GameContext.assets.get("data/texture/ui/bg_nine_66.png", Texture.class), 22, 22, 22, 22));
        this.panel.setBackground(background);
        // Centred with integer division: a screen of 1080 and a panel of 720 give x = 180, and the
        // panel runs from y 0 over the full height.
        this.panel.setBounds((float) (GameContext.screen.width() / 2 - this.panelWidth / 2), 0.0F, (float) this.panelWidth, (float) this.panelHeight);
        this.addActor(this.panel);
        this.titleLabel = new Label("GAME STATS", UiStyles.tinyLabelStyle);
        this.titleLabel.setColor(Color.GOLD);
        this.panel.add(this.titleLabel);
        this.panel.row();
        this.addSpacerRow(this.panel, 1);
        Table statsTable = new Table();
        // The nine-patch borders of 20 pixels keep the corners of the dark frame unstretched.
        statsTable.setBackground(new NinePatchDrawable(new NinePatch(GameContext.assets.get("data/texture/ui/bg_dark_nine_60.png", Texture.class), 20, 20, 20, 20)));
        this.panel.add(statsTable);
        this.panel.row();
        Label modeLabel = new Label("Mode: ", UiStyles.largeLabelStyle);
        this.modeValue = new Label("Endurance", UiStyles.largeLabelStyle);
        // Each value row has five cells (spacer, label, spacer, value, spacer) and is followed by
        // a five-cell spacer row of the same width.
        statsTable.add(this.spacer);
        statsTable.add(modeLabel);
        statsTable.add(this.spacer);
        statsTable.add(this.modeValue);
        statsTable.add(this.spacer);
        statsTable.row();
        this.addSpacerRow(statsTable, 5);
        Label levelLabel = new Label("Level: ", UiStyles.largeLabelStyle);
        this.levelValue = new Label("20", UiStyles.largeLabelStyle);
        statsTable.add(this.spacer);
        statsTable.add(levelLabel);
        statsTable.add(this.spacer);
        statsTable.add(this.levelValue);
        statsTable.add(this.spacer);
        statsTable.row();
        this.addSpacerRow(statsTable, 5);
        Label scoreLabel = new Label("Score: ", UiStyles.largeLabelStyle);
        this.scoreValue = new Label("205000", UiStyles.largeLabelStyle);
        statsTable.add(this.spacer);
        statsTable.add(scoreLabel);
        statsTable.add(this.spacer);
        statsTable.add(this.scoreValue);
        statsTable.add(this.spacer);
        statsTable.row();
        this.addSpacerRow(statsTable, 5);
        this.addSpacerRow(this.panel, 1);
        Table servicesTable = new Table();
        Label servicesLabel = new Label(" PLAY SERVICES ", UiStyles.tinyLabelStyle);
        servicesLabel.setColor(Color.LIME);
        TextureRegionDrawable controllerDrawable = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/games_controller.png", Texture.class)));
        Image leftIcon = new Image(controllerDrawable);
        Image rightIcon = new Image(controllerDrawable);
        servicesTable.add(this.spacer).expandX();
        // Icons are 10% of the panel width, 72 pixels for 720, and the expanding spacers on both
        // sides centre the banner.
        float iconSize = (float) this.panelWidth * 0.1F;
        servicesTable.add(leftIcon).width(iconSize).height(iconSize);
        servicesTable.add(servicesLabel);
        servicesTable.add(rightIcon).width(iconSize).height(iconSize);
        servicesTable.add(this.spacer).expandX();
        servicesTable.row();
        this.panel.add(servicesTable);
        this.panel.row();
        this.addSpacerRow(this.panel, 1);
        this.highScorePanel = new Table();
        NinePatchDrawable highScoreBackground = new NinePatchDrawable(new NinePatch(GameContext.assets.get("data/texture/ui/bg_dark_nine_60.png", Texture.class), 20, 20, 20, 20));
        this.highScorePanel.setBackground(highScoreBackground);
        this.panel.add(this.highScorePanel);
        this.panel.row();
        this.newHighScoreLabel = new Label("New High Score!", UiStyles.largeLabelStyle);
        this.leaderboardButton = new TextButton("Leaderboard", UiStyles.disabledButtonStyle);
        this.leaderboardButton.setColor(Color.LIME);
        LeaderboardListener leaderboardListener = new LeaderboardListener(this);
        this.leaderboardButton.addListener(leaderboardListener);
        this.connectButton = new TextButton("Connect", UiStyles.disabledButtonStyle);
        this.connectButton.setColor(Color.LIME);
        ConnectListener2 connectListener = new ConnectListener2(this);
        this.connectButton.addListener(connectListener);
        this.addSpacerRow(this.panel, 1);
        this.buttonRow = new Table();
        this.rateLabel = new Label("RATE", UiStyles.mediumLabelStyle);
        this.shareLabel = new Label("SHARE", UiStyles.mediumLabelStyle);
        this.retryLabel = new Label("RETRY", UiStyles.mediumLabelStyle);
        this.homeLabel = new Label("HOME", UiStyles.mediumLabelStyle);
        this.buttonSize = this.panelWidth / 8;
        this.shareDrawable = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_share.png", Texture.class)));
        this.shareButton = new ImageButton(this.shareDrawable);
        this.shareButton.getImageCell().width((float) this.buttonSize);
        this.shareButton.getImageCell().height((float) this.buttonSize);
        // One ShareListener serves both the share and the rate buttons and decides by the rating
        // state when clicked.
        ShareListener shareListener = new ShareListener(this);
        this.shareButton.addListener(shareListener);
        this.rateDrawable = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_rate.png", Texture.class)));
        this.rateButton = new ImageButton(this.rateDrawable);
        this.rateButton.getImageCell().width((float) this.buttonSize);
        this.rateButton.getImageCell().height((float) this.buttonSize);
        this.rateButton.addListener(shareListener);
        TextureRegionDrawable restartDrawable = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_restart.png", Texture.class)));
        this.restartButton = new ImageButton(restartDrawable);
        this.restartButton.getImageCell().width((float) this.buttonSize);
        this.restartButton.getImageCell().height((float) this.buttonSize);
        this.restartButton.addListener(new RestartListener(this));
        TextureRegionDrawable homeDrawable = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_home.png", Texture.class)));
        this.homeButton = new ImageButton(homeDrawable);
        this.homeButton.getImageCell().width((float) this.buttonSize);
        this.homeButton.getImageCell().height((float) this.buttonSize);
        this.homeButton.addListener(new HomeListener(this));
        // Fills buttonRow before it joins the panel; later calls rebuild the row in place.
        this.updateButtons();
        this.panel.add(this.buttonRow);
        this.panel.row();
        this.addSpacerRow(this.panel, 1);
    }

    /**
     * Appends count non-expanding spacer cells padded by screen height / 80 (16 for 1280) and then
     * ends the row; unlike the AboutScreen helper, these cells never expand.
     */
    private void addSpacerRow(Table table, int count) {
        for (int i = 0; i < count; ++i) {
            table.add(this.spacer).expand(false, false).pad((float) (GameContext.screen.height() / 80));
        }

        table.row();
    }

    // Once the game has been rated, the first slot offers sharing instead of rating.
    public final void updateButtons() {
        // Both the rate and the share widgets are built once in the constructor; this only chooses
        // which label and button pair to place.
        Label label = SaveManager.isRated() ? this.shareLabel : this.rateLabel;
        ImageButton button = SaveManager.isRated() ? this.shareButton : this.rateButton;
        // All cells are removed first, so repeated calls do not append a second copy of the rows.
        this.buttonRow.clear();
        // Three rows of seven cells: the labels between spacers padded by panelWidth / 20 (36 for
        // 720), a seven-cell spacer row, then the buttons at buttonSize in the same columns.
        this.buttonRow.add(this.spacer).expandX().pad((float) (this.panelWidth / 20));
        this.buttonRow.add(label).align(1);
        this.buttonRow.add(this.spacer).expandX().pad((float) (this.panelWidth / 20));
        this.buttonRow.add(this.retryLabel).align(1);
        this.buttonRow.add(this.spacer).expandX().pad((float) (this.panelWidth / 20));
        this.buttonRow.add(this.homeLabel).align(1);
        this.buttonRow.add(this.spacer).expandX().pad((float) (this.panelWidth / 20));
        this.buttonRow.row();
        this.addSpacerRow(this.buttonRow, 7);
        this.buttonRow.add(this.spacer).expandX().pad((float) (this.panelWidth / 20));
        this.buttonRow.add(button).align(1).width((float) this.buttonSize).height((float) this.buttonSize);
        this.buttonRow.add(this.spacer).expandX().pad((float) (this.panelWidth / 20));
        this.buttonRow.add(this.restartButton).align(1).width((float) this.buttonSize).height((float) this.buttonSize);
        this.buttonRow.add(this.spacer).expandX().pad((float) (this.panelWidth / 20));
        this.buttonRow.add(this.homeButton).align(1).width((float) this.buttonSize).height((float) this.buttonSize);
        this.buttonRow.add(this.spacer).expandX().pad((float) (this.panelWidth / 20));
        this.buttonRow.row();
    }

    /**
     * restart is true from Retry and false from Home; the listener is told first, then this stage
     * is removed from the screen that GameContext.screens currently holds.
     */
    public final void dismiss(boolean restart) {
        this.visibilityListener.setVisible(restart);
        GameContext.screens.getScreen().removeActor(this);
    }
}
