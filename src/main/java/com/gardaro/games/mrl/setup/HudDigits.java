/*
 * Builds PrefabModel instances for the HUD's life, score and level digits and for per-level
 * progress markers. Each one is registered with a WorldContext under the simple name of a prefab
 * class. Each method works on its own: it computes a row of positions from LayoutConstants and
 * attaches the digit kind, the colours and an index as properties.
 */
package com.gardaro.games.mrl.setup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.WorldContext;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.config.PuzzleConfig;
import com.gardaro.games.mrl.prefabs.ProgressIndicator;
import com.gardaro.games.mrl.prefabs.StaticFrameDefinition;
import com.gardaro.games.mrl.prefabs.TiledSquareDefinition;

public final class HudDigits extends GameAssets {

    public static Vector2 origin = new Vector2(LayoutConstants.topY + LayoutConstants.stripWidth / 2, LayoutConstants.leftX + LayoutConstants.rightX / 2);

    public static void addLifeDigits(WorldContext world) {
        Color baseColor = new Color(Color.GRAY);
        baseColor.a = 0.2f;

        // The two life digits sit one frame width apart around innerBottom + innerHeight/2: i=1
        // lands half a frame below that value and i=2 half a frame above. digit_number = 2-i gives
        // them 1 and 0.
        for (int i=1; i<=2; i++) {
            PrefabModel digit = new PrefabModel();
            digit.x = LayoutConstants.innerBottom + LayoutConstants.innerHeight / 2 - 1.5f * LayoutConstants.frameWidth + i * LayoutConstants.frameWidth;
            digit.y = LayoutConstants.innerLeft + LayoutConstants.innerHeight / 2 ;
            digit.properties.put("digit", "LIFE_DIGIT");
            digit.properties.put("DEFAULT_DIGIT_COLOUR", Color.PURPLE);
            // Both models hold the same baseColor object, so changing it later would affect both
            // digits.
            digit.properties.put("BACKGROUND_DIGIT_COLOUR", baseColor);
            digit.properties.put("digit_number", 2-i);
            world.register(TiledSquareDefinition.class.getSimpleName(), digit);
        }
    }

    public static void addScoreDigits(WorldContext world) {
        int num = LayoutConstants.footerCols;
        Color baseColor = new Color(.2f, .2f, .6f, .5f);
        // With footerCols 6, i=1 sits at barY+2.6+frameWidth/2 with digit_number 5, and i=6 sits
        // five frame widths further along with digit_number 0. A footerCols of zero or less adds
        // no digits.
        for (int i=1; i<=num; i++) {
            PrefabModel digit = new PrefabModel();
            digit.x = LayoutConstants.barY + 2.6f + LayoutConstants.frameWidth / 2 + (i-1) * LayoutConstants.frameWidth;
            digit.y = LayoutConstants.footerX + 0.5f ;
            digit.properties.put("digit", "SCORE_DIGIT");
            digit.properties.put("DEFAULT_DIGIT_COLOUR", Color.GREEN);
            digit.properties.put("BACKGROUND_DIGIT_COLOUR", baseColor);
            digit.properties.put("digit_number", num-i);
            world.register(TiledSquareDefinition.class.getSimpleName(), digit);
        }
    }
    public static void addLevelDigits(WorldContext world) {
        Color baseColor = new Color(.2f, .2f, .2f, .2f);

        Color puzzleColor = new Color(Color.BLUE);
        puzzleColor.a=.4f;
        // The step is frameWidth*scale, so the two level digits sit one and two steps past originX
        // with numbers 1 and 0. They are registered under StaticFrameDefinition rather than
        // TiledSquareDefinition.
        float originX = LayoutConstants.originX + LayoutConstants.boardSize * 0.9f -LayoutConstants.frameWidth*StaticFrameDefinition.scale*2;
        float originY = LayoutConstants.originY + LayoutConstants.frameWidth*StaticFrameDefinition.scale;
        float midY = LayoutConstants.tileSize/2 + originY;

        for (int i=1; i<=2; i++) {
            PrefabModel digit = new PrefabModel();
            digit.x = originX + LayoutConstants.frameWidth*StaticFrameDefinition.scale * i;
            digit.y = midY;
            digit.properties.put("digit", "LEVEL_DIGIT");
            digit.properties.put("DEFAULT_DIGIT_COLOUR", puzzleColor);
            digit.properties.put("BACKGROUND_DIGIT_COLOUR", baseColor);
            digit.properties.put("digit_number", 2-i);
            world.register(StaticFrameDefinition.class.getSimpleName(), digit);
        }
    }
    public static void addProgressMarkers(WorldContext world) {
        // A new PuzzleConfig is created on every call, and its current levelCount sets how many
        // markers are added. Markers are numbered from 1 and spaced puzzleSize apart, so a
        // levelCount of 0 registers none.
        PuzzleConfig config = new PuzzleConfig();
        int num = config.current().levelCount;
        for (int i=1; i<=num; i++) {
            PrefabModel levelMarker = new PrefabModel();
            levelMarker.x = LayoutConstants.buttonY+2 + LayoutConstants.puzzleSize / 2  + (i-1)*LayoutConstants.puzzleSize;
            levelMarker.y = LayoutConstants.buttonLabelY;
            levelMarker.properties.put("PROGRESS_LEVEL_NUM",i);
            world.register(ProgressIndicator.class.getSimpleName(), levelMarker);
        }
    }
}
