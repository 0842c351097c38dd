/*
 * Builds a full-height, horizontally centred panel in the constructor. From top to bottom it holds
 * a read-only text block above a row of three icon buttons, a credits table whose rows pair a
 * title and a name with a link button, and a close button, with vertically expanding spacer rows
 * between them. Sizes come from panelWidth and panelHeight. The two helpers append rows to
 * whichever table they are given. Clicks go to listener objects that hold this screen.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameStage;
import com.gardaro.games.mrl.UiStyles;

public final class AboutScreen extends GameStage {
    /**
     * Shown in the disabled text area at the top; the leading newline leaves the first line of
     * that area empty.
     */
    String aboutText;
    /**
     * One label is placed in every spacer cell; the gaps come from each cell's pad and expand
     * settings, not from the label's empty text.
     */
    Label spacer;
    int panelWidth;
    int panelHeight;

    public AboutScreen() {
        super(GameContext.viewports.batch);
        this.aboutText = "\nBEAM is developed by Example Studio. Find us on social media.";
        this.spacer = new Label("", UiStyles.mediumLabelStyle);
        // The panel spans the full screen height but only the width that
        // SettingsScreen.screenWidth() returns.
        this.panelWidth = SettingsScreen.screenWidth();
        this.panelHeight = GameContext.screen.height();
        // Every event that bubbles up to the stage root is marked handled by ConsumeAllListener.
        this.processor.getRoot().addListener(new ConsumeAllListener(this));
        Table panel = new Table();
        panel.setBackground(new NinePatchDrawable(new NinePatch(GameContext.assets.get("data/texture/ui/bg_nine_66.png", Texture.class), 22, 22, 22, 22)));
        // Centred with integer division: a screen width of 1080 and a panelWidth of 720 give x =
        // 540 - 360 = 180, and y is 0, so the panel fills the height.
        panel.setBounds((float) (GameContext.screen.width() / 2 - this.panelWidth / 2), 0.0F, (float) this.panelWidth, (float) this.panelHeight);
        // The links block is 90% of the panel width and 30% of its height, for example 648 by 384
        // for a 720 by 1280 panel; its cell below fixes that size and expands to share the spare
        // space.
        float linksWidth = (float) this.panelWidth * 0.9F;
        float linksHeight = (float) this.panelHeight * 0.3F;
        Table linksTable = new Table();
        linksTable.setBounds((float) (GameContext.screen.width() / 2) - linksWidth / 2.0F, 0.0F, linksWidth, linksHeight);
        panel.add(linksTable).height(linksHeight).width(linksWidth).expand();
        panel.row();
        // The text area is 90% of the links block wide (81% of the panel) and 60% of its height;
        // it is disabled so it shows the text without taking edits.
        TextArea aboutArea = new TextArea(this.aboutText, UiStyles.textFieldStyle);
        aboutArea.setBounds((float) (GameContext.screen.width() / 2) - linksWidth * 0.9F / 2.0F, 0.0F, linksWidth * 0.9F, linksHeight * 0.6F);
        aboutArea.setDisabled(true);
        aboutArea.setColor(Color.WHITE);
        // Integer division happens before the cast, so a panelWidth of 720 gives 90-pixel icons.
        float iconSize = (float) (this.panelWidth / 8);
        TextureRegionDrawable twitterDrawable = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/Twitter.png", Texture.class)));
        ImageButton twitterButton = new ImageButton(twitterDrawable);
        twitterButton.getImageCell().width(iconSize);
        twitterButton.getImageCell().height(iconSize);
        twitterButton.addListener(new TwitterListener(this));
        TextureRegionDrawable facebookDrawable = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/Facebook.png", Texture.class)));
        ImageButton facebookButton = new ImageButton(facebookDrawable);
        facebookButton.getImageCell().width(iconSize);
        facebookButton.getImageCell().height(iconSize);
        facebookButton.addListener(new FacebookLinkListener(this));
        TextureRegionDrawable instagramDrawable = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/Instagram.png", Texture.class)));
        ImageButton instagramButton = new ImageButton(instagramDrawable);
        instagramButton.getImageCell().width(iconSize);
        instagramButton.getImageCell().height(iconSize);
        instagramButton.addListener(new InstagramLinkListener(this));
        // Text row: a spacer, the text area spanning five columns, then a spacer, which lines up
        // with the seven cells of the icon row below.
        linksTable.add(this.spacer);
        linksTable.add(aboutArea).colspan(5).height(linksHeight * 0.6F).width(linksWidth * 0.9F).expand();
        linksTable.add(this.spacer);
        linksTable.row();
        // A five-cell, non-expanding spacer row between the text and the icons.
        this.addSpacerRow(linksTable, 5, false);
        // The icon row alternates four expanding spacers with three centred icons (align 1 is
        // centre); each spacer is padded by panelWidth / 20, which is 36 for 720.
        linksTable.add(this.spacer).expandX().pad((float) (this.panelWidth / 20));
        linksTable.add(instagramButton).align(1).width(iconSize).height(iconSize);
        linksTable.add(this.spacer).expandX().pad((float) (this.panelWidth / 20));
        linksTable.add(twitterButton).align(1).width(iconSize).height(iconSize);
        linksTable.add(this.spacer).expandX().pad((float) (this.panelWidth / 20));
        linksTable.add(facebookButton).align(1).width(iconSize).height(iconSize);
        linksTable.add(this.spacer).expandX().pad((float) (this.panelWidth / 20));
        // Vertically expanding spacer rows between the blocks share out the leftover panel height.
        this.addSpacerRow(panel, 1, true);
        float creditsWidth = (float) this.panelWidth * 0.9F;
        float creditsHeight = (float) this.panelHeight * 0.3F;
        Table creditsTable = new Table();
        creditsTable.setBounds((float) (GameContext.screen.width() / 2) - creditsWidth / 2.0F, 0.0F, creditsWidth, creditsHeight);
        panel.add(creditsTable).height(creditsHeight).width(creditsWidth).expand();
        panel.row();
        // Credits reuse the links block sizing, and each credit row is preceded by a six-cell,
        // non-expanding spacer row.
        this.addSpacerRow(creditsTable, 6, false);
        this.addCreditRow(creditsTable, "SOUND:", "Northwind Sound", "http://northwind-sound.example");
        this.addSpacerRow(creditsTable, 6, false);
        this.addCreditRow(creditsTable, "MUSIC:", "Sam Composer", "https://sam-composer.example");
        this.addSpacerRow(creditsTable, 6, false);
        this.addCreditRow(creditsTable, "OTHER:", "Various", "http://www.example-studio.example/beam_acks.txt");
        this.addSpacerRow(panel, 1, true);
        TextButton closeButton = new TextButton("CLOSE", UiStyles.disabledButtonStyle);
        closeButton.setColor(Color.GREEN);
        // Closing is left to CloseListener2, which receives this screen.
        CloseListener2 closeListener = new CloseListener2(this);
        closeButton.addListener(closeListener);
        panel.add(closeButton);
        panel.row();
        // The last expanding row sits below the close button, so the button does not rest on the
        // panel's bottom edge.
        this.addSpacerRow(panel, 1, true);
        this.addActor(panel);
    }

    /**
     * Appends count spacer cells and then ends the row; expandY lets them claim vertical slack,
     * and the padding is screen height / 80 (16 on a 1280-pixel screen). A count of zero still
     * ends the current row.
     */
    private void addSpacerRow(Table table, int count, boolean expandY) {
        for (int i = 0; i < count; ++i) {
            table.add(this.spacer).expand(false, expandY).pad((float) (GameContext.screen.height() / 80));
        }

        table.row();
    }

    /**
     * Appends one eight-column row: a padded spacer, the title spanning three columns, the gold
     * name, a spacer, a link button of size panelWidth / 9 (80 for 720), then a spacer. Each call
     * builds its own drawable from the same link texture, and the button's LinkListener keeps url
     * to open on click.
     */
    private void addCreditRow(Table table, String title, String name, String url) {
        float iconSize = (float) (this.panelWidth / 9);
        Label titleLabel = new Label(title, UiStyles.mediumLabelStyle);
        Label nameLabel = new Label(name, UiStyles.mediumLabelStyle);
        nameLabel.setColor(Color.GOLD);
        TextureRegionDrawable linkDrawable = new TextureRegionDrawable(new TextureRegion(GameContext.assets.get("data/texture/ui/link.png", Texture.class)));
        ImageButton linkButton = new ImageButton(linkDrawable);
        linkButton.getImageCell().width(iconSize);
        linkButton.getImageCell().height(iconSize);
        linkButton.addListener(new LinkListener(this, url));
        table.add(this.spacer).expandX().pad((float) (this.panelWidth / 40));
        table.add(titleLabel).colspan(3).align(1).expandX();
        table.add(nameLabel).align(1).expandX();
        table.add(this.spacer).expandX().pad((float) (this.panelWidth / 40));
        table.add(linkButton).align(1).width(iconSize).height(iconSize);
        table.add(this.spacer).expandX().pad((float) (this.panelWidth / 40));
        table.row();
    }
}
