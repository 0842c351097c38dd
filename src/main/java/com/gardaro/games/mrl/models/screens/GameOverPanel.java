package com.gardaro.games.mrl.models.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.ak;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameStage;
import com.gardaro.games.mrl.UiStyles;
import com.gardaro.games.mrl.models.LayoutConstants;

/**
 * A red "GAME OVER" label centred in a table. The table's corners are the layout points passed
 * through camera.b, and its size is the difference between them.
 */
public final class GameOverPanel extends GameStage {
    public GameOverPanel() {
        super(GameContext.display.batch);
        Label label = new Label("GAME OVER", UiStyles.tinyLabelStyle);
        label.setColor(Color.RED);
        Table table = new Table();
        float x1 = LayoutConstants.originX;
        // Starts at 0.7 of panelHeight above the origin and spans boardSize by two tiles.
        float y1 = LayoutConstants.originY + LayoutConstants.panelHeight * 0.7f;
        float dx = LayoutConstants.boardSize;
        float dy = LayoutConstants.tileSize * 2.0f;
        com.badlogic.gdx.graphics.l camera = GameContext.display.getCamera();
        ak min = camera.b(new ak(x1, y1, 1.0f));
        ak max = camera.b(new ak(x1 + dx, y1 + dy, 1.0f));
        table.setBounds(min.a, min.b, max.a - min.a, max.b - min.b);
        this.processor.addActor(table);
        table.add(label).align(1);
    }
}
