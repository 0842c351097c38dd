/*
 * Builds a stage that shows a red "GAME OVER" label centred in a table. The table's screen-space
 * bounds come from projecting a world-space board rectangle through the display camera.
 */
package com.gardaro.games.mrl.models.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameStage;
import com.gardaro.games.mrl.UiStyles;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.badlogic.gdx.graphics.OrthographicCamera;

public final class GameOverPanel extends GameStage {
    public GameOverPanel() {
        super(GameContext.display.batch);
        Label label = new Label("GAME OVER", UiStyles.tinyLabelStyle);
        label.setColor(Color.RED);
        Table table = new Table();
        float x1 = LayoutConstants.originX;
        // The rectangle starts at originX and 70% of panelHeight above originY. It is boardSize
        // wide and two tiles tall.
        float y1 = LayoutConstants.originY + LayoutConstants.panelHeight * 0.7f;
        float dx = LayoutConstants.boardSize;
        float dy = LayoutConstants.tileSize * 2.0f;
        OrthographicCamera camera = GameContext.display.getCamera();
        // project turns the world corners into screen coordinates, so the table is sized in screen
        // pixels over that board area.
        Vector3 min = camera.project(new Vector3(x1, y1, 1.0f));
        Vector3 max = camera.project(new Vector3(x1 + dx, y1 + dy, 1.0f));
        table.setBounds(min.x, min.y, max.x - min.x, max.y - min.y);
        this.processor.addActor(table);
        // Align value 1 is libGDX's Align.center.
        table.add(label).align(1);
    }
}
