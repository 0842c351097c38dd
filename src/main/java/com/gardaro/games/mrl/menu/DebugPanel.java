/*
 * Lazily created debug strip at the top centre of the screen, holding a god checkbox, a pause
 * checkbox, a text field with a gravity scale, and Set and Def buttons. Listeners read the
 * checkboxes and the field through this panel and change LifeManager or GravityBehavior.
 * applyDefaults is their shared fallback and sets the scale to 0.5.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameStage;
import com.gardaro.games.mrl.UiStyles;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.status.ScoreManager;

public final class DebugPanel extends GameStage {
    final CheckBox pauseBox;
    /**
     * Parsed as a float gravity scale by Set and by unchecking Pause; it starts as "0.5".
     */
    final TextField damageField;
    public final CheckBox godBox;
    static DebugPanel instance;

    private DebugPanel() {
        super(GameContext.viewports.batch);
        Table table = new Table();
        // A third of the screen width, centred: a width of 1080 gives x = 540 - 180 = 360. The
        // strip is unitSize * 20 tall, so its top meets the screen top.
        table.setBounds((float) (GameContext.screen.width() / 2 - GameContext.screen.width() / 3 / 2), (float) GameContext.screen.height() - ScoreManager.unitSize * 20.0F, (float) (GameContext.screen.width() / 3), ScoreManager.unitSize * 20.0F);
        this.pauseBox = new CheckBox("Pause", UiStyles.skin);
        this.damageField = new TextField(String.valueOf(Math.abs(-0.5F)), UiStyles.textFieldStyle);
        this.godBox = new CheckBox("god", UiStyles.skin);
        // Checked before its listener is attached, so building the panel leaves LifeManager
        // untouched.
        this.godBox.setChecked(true);
        this.godBox.addListener(new GodModeListener(this));
        TextButton setButton = new TextButton("Set", UiStyles.selectedButtonStyle);
        setButton.addListener(new SetButtonListener(this));
        TextButton defaultButton = new TextButton("Def", UiStyles.selectedButtonStyle);
        defaultButton.addListener(new DefaultButtonListener(this));
        this.pauseBox.setChecked(false);
        this.pauseBox.addListener(new PauseListener(this));
        table.add(this.godBox).pad(10.0F);
        table.add(this.pauseBox).pad(10.0F);
        table.add(this.damageField).width(ScoreManager.unitSize * 20.0F * 0.5F).pad(10.0F);
        table.add(setButton).pad(10.0F);
        table.add(defaultButton).pad(10.0F);
        this.addActor(table);
    }

    /**
     * Sets the same 0.5 scale that the text field starts with.
     */
    public static void applyDefaults() {
        GravityBehavior.setGravityScale(Math.abs(-0.5F));
    }

    /**
     * Created on the first call and returned unchanged on every later call.
     */
    public static DebugPanel getInstance() {
        if (instance == null) {
            instance = new DebugPanel();
        }

        return instance;
    }
}
