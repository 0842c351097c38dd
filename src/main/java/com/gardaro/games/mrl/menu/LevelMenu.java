/*
 * Builds and toggles one level-selection menu stage: a centred column of resume, endurance and
 * chapters buttons, each with a frame, icon and caption, then a two-by-two grid of chapter-range
 * buttons with lock icons and a back button. The constructor creates every actor once and places
 * it through layoutActor, which projects a world rectangle through the display camera into screen
 * bounds; most groups start hidden. Each show or hide method flips a whole group's visibility
 * together and moves that group's BoxFactory entity with placeAt or placeAtDefault. Presses go to
 * listener classes that hold this menu and send messages through GameContext.events.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameStage;
import com.gardaro.games.mrl.UiStyles;
import com.gardaro.games.mrl.prefabs.BeamHitBlockPrefab;
import com.gardaro.games.mrl.prefabs.MirrorBlockPrefab;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.status.ScoreManager;

/**
 * Singleton stage: the constructor is private and getInstance is the only way to obtain it; every
 * actor is added to the inherited processor.
 */
public class LevelMenu extends GameStage {
	/**
	 * Set lazily by getInstance and never cleared in this class.
	 */
	private static LevelMenu instance;

	/* Sizes of the main buttons, their frames and their icons. */
	public static final float buttonSize = LayoutConstants.boardSize * 0.28f;
	/**
	 * Worked example with boardSize 100: button 28, frame 29.4, inner icon 16.8, so the frame is
	 * slightly larger than the button and the icon well inside it.
	 */
	public static final float iconSize = buttonSize * 1.05f;
	public static final float innerIconSize = buttonSize * 0.60f;

	/** X of the resume, endurance and chapters buttons. */
	public static final float leftColumnX = LayoutConstants.originX + LayoutConstants.boardSize / 2f - buttonSize / 2f;
	/**
	 * Centres the inner icon on the button: the offset is (1 - 0.6) / 2 = 0.2 button sizes, e.g.
	 * 5.6 for a 28-wide button.
	 */
	public static final float leftIconX = leftColumnX + buttonSize / 2f - innerIconSize / 2f;
	/**
	 * Centres the larger frame, so it starts 0.025 button sizes left of the button (-0.7 for 28)
	 * and overhangs both sides equally.
	 */
	public static final float leftWindowX = leftColumnX + buttonSize / 2f - iconSize / 2f;
	private static final float halfButtonSize = buttonSize / 2f;

	/** Row of the chapters button. */
	public static final float chaptersRowY = LayoutConstants.originY + buttonSize / 2f;
	/**
	 * Icon and frame Y use the same centring as the X values above; every row repeats this
	 * pattern.
	 */
	public static final float chaptersIconY = chaptersRowY + buttonSize / 2f - innerIconSize / 2f;
	public static final float chaptersWindowY = chaptersRowY + buttonSize / 2f - iconSize / 2f;

	/** Row of the resume button, above the chapters row. */
	public static final float resumeRowY = chaptersRowY + halfButtonSize + buttonSize;
	public static final float resumeIconY = resumeRowY + buttonSize / 2f - innerIconSize / 2f;
	public static final float resumeWindowY = resumeRowY + buttonSize / 2f - iconSize / 2f;

	/**
	 * Top row of the column, one more 1.5-button step above resume.
	 */
	public static final float enduranceRowY = resumeRowY + halfButtonSize + buttonSize;
	public static final float enduranceIconY = enduranceRowY + buttonSize / 2f - innerIconSize / 2f;
	public static final float enduranceWindowY = enduranceRowY + buttonSize / 2f - iconSize / 2f;

	/**
	 * Height of each caption table; captions start at row Y plus iconSize, which is 0.025 button
	 * sizes above the frame's top edge at row Y + 1.025 buttons.
	 */
	public static final float labelHeight = LayoutConstants.tileSize * 0.7f;
	static String sourceClassName = BeamHitBlockPrefab.class.getSimpleName();
	static String targetClassName = MirrorBlockPrefab.class.getSimpleName();
	String className = LevelMenu.class.getSimpleName();

	/**
	 * Side length of the square chapter-range buttons, their lock icons and their boxes.
	 */
	public float buttonWidth = LayoutConstants.tileSize * 2;
	public float backButtonSize = LayoutConstants.tileSize * 1.5f;
	/**
	 * The back button sits 6 world units in from the board's bottom-left corner, on both axes.
	 */
	public float backX = LayoutConstants.originX + 6;
	public float backY = LayoutConstants.originY + 6;

	/**
	 * Centres the left grid column on the board's quarter point; the right column below uses the
	 * three-quarter point.
	 */
	public float leftButtonX = LayoutConstants.originX + LayoutConstants.boardSize / 4 - buttonWidth / 2;
	public float rightButtonX = LayoutConstants.originX + LayoutConstants.boardSize * 0.75f - buttonWidth / 2;
	/**
	 * Grid rows sit at half and at a quarter of panelHeight above originY, top row first.
	 */
	public float topRowY = LayoutConstants.originY + LayoutConstants.panelHeight * 0.5f;
	public float bottomRowY = LayoutConstants.originY + LayoutConstants.panelHeight * 0.25f;

	boolean chaptersShown = false;
	boolean enduranceShown = false;

	/**
	 * Also sizes the unlock button: its side is chapterCount times ScoreManager.unitSize.
	 */
	public int chapterCount = 15;
	SettingsScreen background;

	private Label enduranceLabel;
	private Label resumeLabel;
	private Label chaptersButtonLabel;
	public Label chaptersTitleLabel;
	private final ImageButton nullButton;
	private Image menuIcon;
	public ImageButton menuButton;
	public ImageButton unlockButton;
	private Image resumeIcon;
	private Image resumeWindow;
	private final ImageButton resumeButton;
	private Entity resumeOverlay;
	private Image enduranceIcon;
	private Image enduranceWindow;
	private final ImageButton enduranceButton;
	private Entity enduranceOverlay;
	private Image chaptersIcon;
	private Image chaptersWindow;
	private final ImageButton chaptersButton;
	Entity chaptersOverlay;
	public TextButton button1to5;
	private Image lock1to5Icon;
	public TextButton button6to10;
	public Image lock6to10Icon;
	public TextButton button11to15;
	public Image lock11to15Icon;
	public TextButton button16to20;
	public Image lock16to20Icon;
	public TextButton backButton;
	public Entity lock1to5Overlay;
	public Entity lock6to10Overlay;
	public Entity lock11to15Overlay;
	public Entity lock16to20Overlay;
	public Entity backOverlay;
	/**
	 * Builds every actor in a fixed order; each hide call must come after the fields it reads are
	 * assigned, and hideLevelButtons must stay last because it reads all four range buttons, their
	 * lock icons, the back button and all five boxes.
	 */
	private LevelMenu() {
		// All actors draw with the shared display batch passed to GameStage.
		super(GameContext.display.batch);
		float unlockSize = this.chapterCount * ScoreManager.unitSize;
		this.background = new SettingsScreen(GameContext.display.batch);
		// The returned instance is discarded; only the call itself matters here.
		UnlockDialog.getInstance();
		this.enduranceLabel = new Label("ENDURANCE", UiStyles.mediumLabelStyle);
		this.enduranceLabel.setColor(Color.GREEN);
		this.enduranceLabel.setVisible(false);
		this.resumeLabel = new Label("RESUME", UiStyles.mediumLabelStyle);
		this.resumeLabel.setColor(Color.GREEN);
		this.resumeLabel.setVisible(false);
		this.chaptersButtonLabel = new Label("CHAPTERS", UiStyles.mediumLabelStyle);
		this.chaptersButtonLabel.setColor(Color.GREEN);
		this.chaptersButtonLabel.setVisible(false);
		this.chaptersTitleLabel = new Label("CHAPTERS", UiStyles.tinyLabelStyle);
		this.chaptersTitleLabel.setColor(Color.PURPLE);
		this.chaptersTitleLabel.setVisible(false);
		Table titleCardTable = new Table();
		float boardX = LayoutConstants.originX;
		float boardY = LayoutConstants.originY;
		// The title card spans the board width, 11 tiles above originY.
		layoutActor(titleCardTable, boardX, boardY + LayoutConstants.tileSize * 11, LayoutConstants.boardSize, labelHeight);
		// align(1) is Align.center, so the label is centred inside its table.
		titleCardTable.add(this.chaptersTitleLabel).align(1);

		TextureRegionDrawable buttonBackground = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/null.png", Texture.class)));
		TextureRegionDrawable buttonBackgroundPressed = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/null.png", Texture.class)));

		ImageButtonStyle nullStyle = new ImageButtonStyle();
		nullStyle.imageChecked = buttonBackground;
		nullStyle.imageUp = buttonBackgroundPressed;
		// Presses go to PressLogListener; this button is shown and hidden together with the menu
		// button.
		this.nullButton = new ImageButton(nullStyle);
		this.nullButton.addListener(new PressLogListener(this));
		layoutActor(this.nullButton, LayoutConstants.iconX, LayoutConstants.titleX, LayoutConstants.iconWidth, LayoutConstants.borderTotal);

		TextureRegionDrawable btnGreen = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_green.png", Texture.class)));
		TextureRegionDrawable btnGreenPressed = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_green_pressed.png", Texture.class)));
		TextureRegionDrawable menuIconTexture = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_menu.png", Texture.class)));
		this.menuIcon = wrapInImage(menuIconTexture);
		this.menuButton = new ImageButton(btnGreen, btnGreenPressed);
		this.menuButton.addListener(new ContinueListener(this));
		layoutActor(this.menuButton, LayoutConstants.slotRight2 + LayoutConstants.slotGapY, LayoutConstants.slotRow2Y + LayoutConstants.slotGapY,
				LayoutConstants.slotInner, LayoutConstants.slotInner);
		// The icon is laid out after the button, using its own offset and size constants rather
		// than the button's.
		layoutActor(this.menuIcon, LayoutConstants.slotRight2 + LayoutConstants.slotGapX, LayoutConstants.slotRow2Y + LayoutConstants.slotGapX,
				LayoutConstants.slotWidth, LayoutConstants.slotWidth);

		TextureRegionDrawable unlockUp = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/unlock_button.png", Texture.class)));
		this.unlockButton = new ImageButton(unlockUp);
		this.unlockButton.addListener(new BackListener(this));
		// Bounds are set in raw GameContext.screen coordinates without layoutActor's projection,
		// pinning the button to the top-right corner; e.g. a unitSize of 4 gives a 60-unit square
		// at (width - 60, height - 60).
		this.unlockButton.setBounds(GameContext.screen.getWidth() - unlockSize, GameContext.screen.getHeight() - unlockSize, unlockSize, unlockSize);
		this.processor.addActor(this.unlockButton);

		TextureRegionDrawable resumePushUp = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_green.png", Texture.class)));
		TextureRegionDrawable resumePushDown = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_green_pressed.png", Texture.class)));
		TextureRegionDrawable resumeTexture = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_play.png", Texture.class)));
		TextureRegionDrawable winTexture = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/window_button.png", Texture.class)));
		this.resumeIcon = wrapInImage(resumeTexture);
		this.resumeWindow = wrapInImage(winTexture);
		this.resumeButton = new ImageButton(resumePushUp, resumePushDown);
		// The group starts hidden here and again through hideResume below, after its overlay
		// exists.
		this.resumeButton.setVisible(false);
		this.resumeButton.addListener(new ResumeListener(this));
		// Frame, button and icon are added in this order and share one centre point.
		layoutActor(this.resumeWindow, leftWindowX, resumeWindowY, iconSize, iconSize);
		layoutActor(this.resumeButton, leftColumnX, resumeRowY, buttonSize, buttonSize);
		layoutActor(this.resumeIcon, leftIconX, resumeIconY, innerIconSize, innerIconSize);
		Table resumeTable = new Table();
		// The caption table spans the board width so the centred label lines up with the button
		// column.
		layoutActor(resumeTable, LayoutConstants.originX, resumeRowY + iconSize,
				LayoutConstants.boardSize, labelHeight);
		resumeTable.add(this.resumeLabel).align(1);
		// The box covers the same rectangle as the button; it has to exist before hideResume,
		// which passes it to placeAtDefault.
		this.resumeOverlay = BoxFactory.createWall(leftColumnX, resumeRowY,
				buttonSize, buttonSize);
		hideResume();

		TextureRegionDrawable enduranceUp = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_blue.png", Texture.class)));
		TextureRegionDrawable endurancePressed = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_blue_pressed.png", Texture.class)));
		TextureRegionDrawable enduranceTexture = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_endurance.png", Texture.class)));
		TextureRegionDrawable winTexture2 = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/window_button.png", Texture.class)));
		this.enduranceIcon = wrapInImage(enduranceTexture);
		this.enduranceWindow = wrapInImage(winTexture2);
		this.enduranceButton = new ImageButton(enduranceUp, endurancePressed);
		this.enduranceButton.setVisible(false);
		// Same layout as the resume group, one 1.5-button step higher.
		this.enduranceButton.addListener(new NewEnduranceGameListener(this));
		layoutActor(this.enduranceWindow, leftWindowX, enduranceWindowY, iconSize, iconSize);
		layoutActor(this.enduranceButton, leftColumnX, enduranceRowY, buttonSize, buttonSize);
		layoutActor(this.enduranceIcon, leftIconX, enduranceIconY, innerIconSize, innerIconSize);
		Table enduranceTable = new Table();
		layoutActor(enduranceTable, LayoutConstants.originX, enduranceRowY + iconSize,
				LayoutConstants.boardSize, labelHeight);
		enduranceTable.add(this.enduranceLabel).align(1);
		this.enduranceOverlay = BoxFactory.createWall(leftColumnX, enduranceRowY,
				buttonSize, buttonSize);
		hideEndurance();

		TextureRegionDrawable chapterUp = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_blue.png", Texture.class)));
		TextureRegionDrawable chapterPressed = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/button_blue_pressed.png", Texture.class)));
		TextureRegionDrawable chapterTexture = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_chapter.png", Texture.class)));
		TextureRegionDrawable winTexture3 = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/window_button.png", Texture.class)));
		this.chaptersIcon = wrapInImage(chapterTexture);
		this.chaptersWindow = wrapInImage(winTexture3);
		this.chaptersButton = new ImageButton(chapterUp, chapterPressed);
		this.chaptersButton.setVisible(false);
		// The chapters group fills the lowest column row; a press runs ChapterListener.
		this.chaptersButton.addListener(new ChapterListener(this));
		layoutActor(this.chaptersWindow, leftWindowX, chaptersWindowY, iconSize, iconSize);
		layoutActor(this.chaptersButton, leftColumnX, chaptersRowY, buttonSize, buttonSize);
		layoutActor(this.chaptersIcon, leftIconX, chaptersIconY, innerIconSize, innerIconSize);
		Table chaptersTable = new Table();
		layoutActor(chaptersTable, LayoutConstants.originX, chaptersRowY + iconSize,
				LayoutConstants.boardSize, labelHeight);
		chaptersTable.add(this.chaptersButtonLabel).align(1);
		this.chaptersOverlay = BoxFactory.createWall(leftColumnX, chaptersRowY,
				buttonSize, buttonSize);
		hideChapters();

		// One copied style serves all four range buttons, so changing a field on it changes all
		// four at once.
		TextButtonStyle directionButtonStyle = new TextButtonStyle(UiStyles.disabledButtonStyle);
		directionButtonStyle.fontColor = Color.YELLOW;
		this.button1to5 = new TextButton("1-5", directionButtonStyle);
		this.button1to5.setColor(Color.GREEN);
		this.button1to5.addListener(new NewChapterOneGameListener(this));
		this.button1to5.setVisible(false);
		layoutActor(this.button1to5, leftButtonX, topRowY, buttonWidth, buttonWidth);
		TextureRegionDrawable lockDrawable = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_lock.png", Texture.class)));
		this.lock1to5Icon = wrapInImage(lockDrawable);
		this.lock1to5Icon.setVisible(false);
		// Each lock icon uses exactly its button's rectangle so that, when shown, it covers that
		// button.
		layoutActor(this.lock1to5Icon, leftButtonX, topRowY, buttonWidth, buttonWidth);

		this.button6to10 = new TextButton("6-10", directionButtonStyle);
		this.button6to10.setColor(Color.GREEN);
		this.button6to10.addListener(new NewChapterTwoGameListener(this));
		layoutActor(this.button6to10, rightButtonX, topRowY, buttonWidth, buttonWidth);
		this.button6to10.setVisible(false);
		TextureRegionDrawable lock6to10Drawable = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_lock.png", Texture.class)));
		this.lock6to10Icon = wrapInImage(lock6to10Drawable);
		this.lock6to10Icon.setVisible(false);
		layoutActor(this.lock6to10Icon, rightButtonX, topRowY, buttonWidth, buttonWidth);

		this.button11to15 = new TextButton("11-15", directionButtonStyle);
		this.button11to15.setColor(Color.GREEN);
		// Each range button sends its own chapter: 11-15 goes through NewGame3Listener as chapter
		// 3, and 16-20 through NewGame4Listener as chapter 4.
		this.button11to15.addListener(new NewGame3Listener(this));
		layoutActor(this.button11to15, leftButtonX, bottomRowY, buttonWidth, buttonWidth);
		this.button11to15.setVisible(false);
		TextureRegionDrawable lock11to15Drawable = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_lock.png", Texture.class)));
		this.lock11to15Icon = wrapInImage(lock11to15Drawable);
		this.lock11to15Icon.setVisible(false);
		layoutActor(this.lock11to15Icon, leftButtonX, bottomRowY, buttonWidth, buttonWidth);

		this.button16to20 = new TextButton("16-20", directionButtonStyle);
		this.button16to20.setColor(Color.GREEN);
		this.button16to20.addListener(new NewGame4Listener(this));
		layoutActor(this.button16to20, rightButtonX, bottomRowY, buttonWidth, buttonWidth);
		this.button16to20.setVisible(false);

		TextureRegionDrawable lock16to20Drawable = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/icon_lock.png", Texture.class)));
		this.lock16to20Icon = wrapInImage(lock16to20Drawable);
		this.lock16to20Icon.setVisible(false);
		layoutActor(this.lock16to20Icon, rightButtonX, bottomRowY, buttonWidth, buttonWidth);

		new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/back.png", Texture.class)));
		this.backButton = new TextButton("Back", UiStyles.selectedButtonStyle);
		// Back returns through MainMenuListener.
		this.backButton.addListener(new MainMenuListener(this));
		layoutActor(this.backButton, backX, backY, backButtonSize, backButtonSize);
		this.backButton.setVisible(false);

		// The grid cells and the back button get boxes from createBox, while the column buttons
		// use createWall.
		this.lock1to5Overlay = BoxFactory.createBox(leftButtonX, topRowY, buttonWidth, buttonWidth);
		this.lock6to10Overlay = BoxFactory.createBox(rightButtonX, topRowY, buttonWidth, buttonWidth);
		this.lock11to15Overlay = BoxFactory.createBox(leftButtonX, bottomRowY, buttonWidth, buttonWidth);
		this.lock16to20Overlay = BoxFactory.createBox(rightButtonX, bottomRowY, buttonWidth, buttonWidth);
		this.backOverlay = BoxFactory.createBox(backX, backY, backButtonSize, backButtonSize);
		hideLevelButtons();
	}

	/**
	 * Every icon, frame and lock image in this menu is built through this, so all of them are
	 * NonHittableImage instances.
	 */
	public static Image wrapInImage(TextureRegionDrawable drawable) {
		return new NonHittableImage(drawable);
	}

	/** Maps the rectangle through the camera, sets it as the actor's bounds and adds the actor. */
	private void layoutActor(Actor actor, float x, float y, float width, float height) {
		OrthographicCamera camera = GameContext.display.getCamera();
		// project turns world coordinates into screen coordinates, and width and height come from
		// the projected corners; e.g. a camera mapping 1 unit to 2 pixels from origin 0 turns (10,
		// 20, 5, 5) into (20, 40, 10, 10). Bounds are fixed at this moment, so later camera
		// changes do not move the actor.
		Vector3 bottomLeft = camera.project(new Vector3(x, y, 1f));
		Vector3 topRight = camera.project(new Vector3(x + width, y + height, 1f));
		actor.setBounds(bottomLeft.x, bottomLeft.y, topRight.x - bottomLeft.x, topRight.y - bottomLeft.y);
		// Expanding and filling the image cell stretches the button's drawable to the full
		// projected size.
		if (actor instanceof ImageButton) {
			((ImageButton) actor).getImageCell().expand().fill();
		}
		this.processor.addActor(actor);
	}

	/**
	 * Lazy creation without locking; the first call runs the constructor, so GameContext.display,
	 * GameContext.assets and GameContext.screen must be ready by then.
	 */
	public static LevelMenu getInstance() {
		if (instance == null) {
			instance = new LevelMenu();
		}
		return instance;
	}

	public final void hideUnlockButton() {
		this.unlockButton.setVisible(false);
	}

	/**
	 * Reveals all four resume actors and moves resumeOverlay onto the button's rectangle;
	 * hideResume undoes both, so any new actor in this group must be added to both methods.
	 */
	public final void showResume() {
		this.resumeButton.setVisible(true);
		this.resumeLabel.setVisible(true);
		this.resumeWindow.setVisible(true);
		this.resumeIcon.setVisible(true);
		BoxFactory.placeAt(this.resumeOverlay, leftColumnX, resumeRowY,
				buttonSize, buttonSize);
	}

	public final void hideResume() {
		this.resumeButton.setVisible(false);
		this.resumeLabel.setVisible(false);
		this.resumeWindow.setVisible(false);
		this.resumeIcon.setVisible(false);
		BoxFactory.placeAtDefault(this.resumeOverlay);
	}

	/**
	 * Mirrors showResume for the endurance row.
	 */
	public final void showEndurance() {
		this.enduranceButton.setVisible(true);
		this.enduranceLabel.setVisible(true);
		this.enduranceIcon.setVisible(true);
		this.enduranceWindow.setVisible(true);
		BoxFactory.placeAt(this.enduranceOverlay, leftColumnX, enduranceRowY,
				buttonSize, buttonSize);
	}

	/**
	 * Hides the same four actors that showEndurance reveals and resets the endurance box.
	 */
	public final void hideEndurance() {
		this.enduranceButton.setVisible(false);
		this.enduranceLabel.setVisible(false);
		this.enduranceIcon.setVisible(false);
		this.enduranceWindow.setVisible(false);
		BoxFactory.placeAtDefault(this.enduranceOverlay);
	}

	/**
	 * nullButton is hidden together with the menu button and its icon; showMenuButton restores all
	 * three.
	 */
	public final void hideMenuButton() {
		this.menuButton.setVisible(false);
		this.menuIcon.setVisible(false);
		this.nullButton.setVisible(false);
	}

	/** Shows the menu button together with its icon. */
	public final void showMenuButton() {
		this.menuButton.setVisible(true);
		this.menuIcon.setVisible(true);
		this.nullButton.setVisible(true);
	}

	/**
	 * Mirrors showResume for the chapters row, with the box placed on the bottom row's rectangle.
	 */
	public final void showChapters() {
		this.chaptersButton.setVisible(true);
		this.chaptersButtonLabel.setVisible(true);
		this.chaptersIcon.setVisible(true);
		this.chaptersWindow.setVisible(true);
		BoxFactory.placeAt(this.chaptersOverlay, leftColumnX, chaptersRowY,
				buttonSize, buttonSize);
	}

	public final void hideChapters() {
		this.chaptersButton.setVisible(false);
		this.chaptersButtonLabel.setVisible(false);
		this.chaptersIcon.setVisible(false);
		this.chaptersWindow.setVisible(false);
		BoxFactory.placeAtDefault(this.chaptersOverlay);
	}

	/**
	 * Resets the chapter-range screen: the title, the four range buttons and their lock icons, the
	 * back button, and all five boxes through placeAtDefault.
	 */
	public final void hideLevelButtons() {
		this.chaptersTitleLabel.setVisible(false);
		this.button1to5.setVisible(false);
		this.button6to10.setVisible(false);
		this.button11to15.setVisible(false);
		this.button16to20.setVisible(false);
		BoxFactory.placeAtDefault(this.lock1to5Overlay);
		BoxFactory.placeAtDefault(this.lock6to10Overlay);
		BoxFactory.placeAtDefault(this.lock11to15Overlay);
		BoxFactory.placeAtDefault(this.lock16to20Overlay);
		this.backButton.setVisible(false);
		this.lock1to5Icon.setVisible(false);
		this.lock6to10Icon.setVisible(false);
		this.lock11to15Icon.setVisible(false);
		this.lock16to20Icon.setVisible(false);
		BoxFactory.placeAtDefault(this.backOverlay);
	}
}
