/*
 * Derives the game's layout measurements from a few base sizes and keeps them all in static
 * fields: board tiles, icon and label diagonals, strips, badges, bars, buttons, markers and slots.
 * Field initializers run in declaration order, so each value may only use fields declared above
 * it. The static block then fills the fields without inline values, including puzzleSize, which
 * needs the grid size from PuzzleConfig. Values are computed once when the class loads. Assigning
 * a base field later does not update what was derived from it, and recalculate refreshes only four
 * fields.
 */
package com.gardaro.games.mrl.models;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.gardaro.games.mrl.models.puzzles.config.PuzzleConfig;

public final class LayoutConstants {
    public static final Color highlightColor = Color.GREEN;

    public static float originX = 0f;
    public static float originY = 0f;
    public static float margin = 2f;

    public static int gridCount = 7;
    public static float boardSize = 72f;
    public static float panelHeight = 152f;

    /**
     * With the defaults, 72 / 7 gives about 10.29 per tile.
     */
    public static float tileSize = boardSize / gridCount;
    /**
     * Rounded up so a partly covered last row still counts: 152 / 10.29 ≈ 14.78 gives 15.
     */
    public static int rowCount = (int) Math.ceil(panelHeight / tileSize);
    public static float tileInner = tileSize * 0.80f;
    public static float tileGap = tileSize * 0.099999994f;
    public static float bottomY = originY + panelHeight;

    public static float iconSize = 12f;
    /**
     * Diagonal of a square whose side is iconSize, sqrt(2 × 12²) ≈ 16.97; labelDiagonal below does
     * the same for 14 and gives about 19.80.
     */
    public static float iconDiagonal = (float) Math.sqrt(iconSize * iconSize * 2f);

    public static float labelSize = 14f;
    public static float labelDiagonal = (float) Math.sqrt(labelSize * labelSize * 2f);

    public static float strokeWidth = 3.4f;
    public static float padding = 0.6f;
    public static float spacing = 0.8f;
    public static float aspect = 0.792517f;

    public static float headerHeight = 20f;
    public static float badgeSize = headerHeight * aspect;
    public static float badgeOffset = badgeSize * 0.25f;

    static float ratio = 1.4227642f;
    public static float markerSize = 17f;
    public static float markerExtent = ratio * markerSize;
    public static float lineWidth = 1f;
    /**
     * With the defaults this is 3.4 + 1.2 + 1 = 5.6.
     */
    public static float frameWidth = strokeWidth + (padding * 2f) + lineWidth;

    /**
     * Starts one icon diagonal before originX, about -16.97 with the defaults.
     */
    public static float topY = originX - iconDiagonal;

    static float baseWidth = 319;
    static float scaleA = 46f / baseWidth;
    static float scaleB = baseWidth / 1536f;

    /**
     * Board width plus one icon diagonal on each side, about 72 + 33.94 = 105.94.
     */
    public static float stripWidth = boardSize + (iconDiagonal * 2f);
    public static float stripHeight = stripWidth * scaleB;
    public static float stripGap = stripHeight * scaleA;
    public static float stripPad = stripGap * 0.45f;

    public static float rowOffset = (stripHeight + badgeSize) - stripGap - badgeOffset;

    public static float leftX = originY - rowOffset;
    public static float rightX = panelHeight + rowOffset;
    public static float innerHeight = stripHeight - stripGap - 3;

    public static float innerLeft = leftX + 1;
    public static float innerBottom = topY + stripGap;
    public static float centerX = innerLeft + innerHeight / 2f;
    public static float centerY = innerBottom + innerHeight / 2f;
    public static float innerTop = innerBottom + innerHeight;
    public static float innerRight = innerLeft + innerHeight;

    public static float iconX = topY + (stripWidth * 0.67f);
    public static float iconWidth = frameWidth * 2.5f;
    public static float borderTotal = (strokeWidth * 2f) + (padding * 4f);
    public static float labelX = iconX + iconWidth / 2f;

    public static float titleY = leftX + rowOffset * 0.27f;
    public static float titleX = titleY - borderTotal / 2f;

    static float ratioA = 0.27272728f;
    public static float barWidth = stripWidth * 0.42f;
    public static float barHeight = barWidth * ratioA;
    public static float barY = topY + stripWidth * 0.20f;
    public static float barTop = barY + barWidth;

    public static final float footerX = leftX + stripHeight * 0.01f + barHeight / 2f;
    public static final float footerY = barY + barWidth / 2f;
    /**
     * Counts the whole frames that fit across the bar, rounded down: barWidth ≈ 105.94 × 0.42 ≈
     * 44.49, and 44.49 / 5.6 ≈ 7.94 gives 7.
     */
    public static final int footerCols = MathUtils.floor(barWidth / frameWidth);

    static float ratioB = 0.08885299f;
    public static final float buttonWidth = barWidth;
    public static final float buttonHeight = buttonWidth * ratioB;
    public static final float buttonY = barY;
    public static final float buttonCenterX = buttonY + buttonWidth / 2f;

    public static final float buttonLabelY = leftX + stripHeight * 0.61f + buttonHeight / 2f;
    public static final float buttonBottom = buttonLabelY - buttonHeight / 2f;
    public static final float doublePadding = padding * 2f;
    /** Half a mirror's size: the lights and touch sphere of the life diamond and life gain scale from it. */
    public static float baseRadius = labelSize / 2f;
    /** Half a block's inner size: the lightning ball's size. */
    public static float smallRadius = tileInner / 2f;

    public static final float puzzleSize;

    public static float markerLeft;
    public static float markerRight;
    public static float markerMidLeft;
    public static float markerMidRight;

    public static float badgeX;
    public static float badgeY;

    public static float timerX;
    public static float timerY;
    public static float slotHeight;
    public static float slotInner;
    public static float slotWidth;
    public static float slotGapY;
    public static float slotGapX;

    public static float slotRowY;
    public static float slotX;
    public static float slotCenterY;
    public static float slotCenterX;
    public static float slotRight;
    public static float slotRowTop;

    public static float slotRow2Y;
    public static float slotRight2;
    public static float slotCenter2Y;
    public static float slotCenter2X;
    public static float slotBottom2;
    public static float slotTop2;

    public static float slotLeft3;
    public static float sideSlotY;
    public static float sideSlot2Y;
    public static float markerY;

    static {
        new PuzzleConfig();
        // The button width less 4 is split evenly across the configured grid; the numerator is a
        // float, so a gridSize of zero yields infinity rather than throwing.
        puzzleSize = (buttonWidth - 4) / PuzzleConfig.getInstance().gridSize;

        // Markers are measured from topY: the outer pair sits near the far end of the strip, inset
        // by part of an icon or label diagonal, and the mid pair sits the same distances in from
        // the near end.
        markerLeft = topY + stripWidth - iconDiagonal / 2f;
        markerRight = topY + stripWidth - labelDiagonal / 3f;
        markerMidLeft = topY + iconDiagonal / 2f;
        markerMidRight = topY + labelDiagonal / 3f;

        badgeX = originX + boardSize + iconDiagonal - headerHeight / 2f;
        badgeY = originX - iconDiagonal + headerHeight / 2f;

        timerX = originY - rowOffset + stripHeight - stripGap + badgeSize * 0.52f;
        timerY = originY + panelHeight - iconDiagonal / 2f;
        // Same formula as innerHeight above, repeated here for the slots.
        slotHeight = stripHeight - stripGap - 3f;
        slotInner = slotHeight * 0.9f;
        slotWidth = slotInner * 0.7f;
        // The gaps center the inner box in the slot: slotInner is 90% of slotHeight, so each
        // vertical gap is 5%; slotWidth is 63% of slotHeight, so each horizontal gap is 18.5%.
        slotGapY = (slotHeight - slotInner) / 2f;
        slotGapX = (slotHeight - slotWidth) / 2f;

        slotRowY = leftX + 1f;
        slotX = barTop + stripGap;
        slotCenterY = slotRowY + slotHeight / 2f;
        slotCenterX = slotX + slotHeight / 2f;
        slotRight = slotX + slotHeight;
        slotRowTop = slotRowY + slotHeight;

        slotRow2Y = leftX + 1f;
        // The second slot starts one stripGap past the first slot's right edge, on the same row,
        // since slotRow2Y equals slotRowY.
        slotRight2 = slotRight + stripGap;
        slotCenter2Y = slotRow2Y + slotHeight / 2f;
        slotCenter2X = slotRight2 + slotHeight / 2f;
        slotBottom2 = slotRight2 + slotHeight;
        slotTop2 = slotRow2Y + slotHeight;

        // The third slot sits on the other side of the first, one slot height plus one gap before
        // slotX.
        slotLeft3 = slotX - slotHeight - stripGap;
        sideSlotY = topY + stripGap;
        sideSlot2Y = sideSlotY + slotHeight + stripGap;
        markerY = originY + markerExtent * 0.45f;
    }

    // refreshes the values derived from originY and panelHeight
    public static void recalculate() {
        // Only these four are refreshed; other fields built from originY or panelHeight at class
        // load, such as leftX, timerX, markerY and the slot rows, keep their first values.
        bottomY = originY + panelHeight;
        rightX = panelHeight + rowOffset;
        timerY = originY + panelHeight - iconDiagonal / 2f;
        // Uses the unchanged tileSize: a panelHeight of 160 gives ceil(160 / 10.29) = ceil(15.56)
        // = 16.
        rowCount = (int) Math.ceil(panelHeight / tileSize);
    }
}
