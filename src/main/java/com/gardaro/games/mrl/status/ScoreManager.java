/*
 * Keeps the running score as a lazily created singleton. getInstance builds it once, measuring how
 * many screen pixels one world unit spans so floating labels can be offset in screen space. Score
 * events arrive through save: a "core_destroyed" message adds the rounded base score, updates the
 * ScoreDisplay, records the total through SaveManager and shows floating labels at the projected
 * hit point. reset, setScore and refresh each push the current value to the display.
 */
package com.gardaro.games.mrl.status;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.GameContext;
import com.gardaro.registry.Saveable;
import com.gardaro.core.ui.FloatingTextPool;
import com.gardaro.games.mrl.UiStyles;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.SaveManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreManager implements Saveable {

    /**
     * Pixels per world unit along x, written by each construction.
     */
    public static float unitSize;
    /**
     * Not assigned in this class; it must be set before the first "core_destroyed" message
     * arrives.
     */
    public FloatingTextPool textDrawer;
    Logger log = LoggerFactory.getLogger(ScoreManager.class);
    private Vector3 tmpVector = new Vector3();
    static ScoreManager instance;

    public int score = 0;
    Color scoreColor = new Color(0.6f, 0.95f, 0.15f, 1f);
    public boolean enabled = true;
    private float bounceOffset;


    public ScoreDisplay hud;

    private ScoreManager() {
        // Screen-space size of one world unit, measured over ten units
        Vector3 p1 = GameContext.renderer.scaleVector(0f).cpy();
        // If scaling 0 gives x 100 and scaling 10 gives x 600, unitSize is 500 / 10 = 50.
        Vector3 p2 = GameContext.renderer.scaleVector(10f).cpy();

        unitSize = (p2.x - p1.x) / 10f;
        System.out.println(unitSize);

        // With tileSize 1 and unitSize 50, the score label shifts 0.75 * 50 = 37.5 pixels on each
        // axis.
        bounceOffset = LayoutConstants.tileSize * 0.75f * unitSize;


        hud = new ScoreDisplay();
    }

    /**
     * The first call needs GameContext.renderer in place, because the constructor measures with
     * it.
     */
    public static ScoreManager getInstance() {
        if (instance == null) {
            instance = new ScoreManager();
        }
        return instance;
    }

    public final void reset() {
        log.debug("Resetting Score");
        score = 0;
        hud.setScore(score);
    }

    public final void setScore(int newScore) {
        score = newScore;
        hud.setScore(score);
    }

    @Override
    public final void save(String message, ObjectMap data) {
        if (enabled) {
            // Messages are ignored while enabled is false. A null message throws
            // NullPointerException, and any message other than the two named ones has no effect.
            if (message.equals("core_destroyed")) {
                Vector2 location = (Vector2) data.get("location");
                Vector3 position = GameContext.renderer.getCamera().project(tmpVector.set(location.x, location.y, 1f));
                // Both values must be stored as Float: a missing key fails on unboxing, and
                // another type fails on the cast.
                float basescore = (float) data.get("score");
                float bounces = (float) data.get("bounces");
                // A multiplier such as "X3" is shown in green only for more than one bounce; the
                // value is truncated to an int.
                if (bounces > 1) {
                    String bounceString = "X" + new Float(bounces).intValue();
                    textDrawer.showFading(bounceString, position.x, position.y, UiStyles.mediumLabelStyle, 2.0f, 1.5f, Color.GREEN);
                }
                String showScoreString = "" + Math.round(basescore);
                // The rounded value is added, matching the label.
                // Score 10 with basescore 2.6 becomes 13, and the label shows 3.
                score += Math.round(basescore);
                hud.setScore(score);

                // The new running total, not the single hit, is recorded.
                SaveManager.recordLevel(score);

                // This local shadows the field, so the orange label moves diagonally only when the
                // multiplier label is also shown, keeping the two apart.
                float bounceOffset = 0;
                if (bounces > 1) {
                    bounceOffset = this.bounceOffset;
                }
                textDrawer.showFading(showScoreString, position.x + bounceOffset, position.y + bounceOffset, UiStyles.largeLabelStyle, 2.0f, 1.5f, Color.ORANGE);
            } else if (message.equals("puzzle_destroyed")) {

            }
        }
    }

    @Override
    public final Array getSnapshot() {
        // A new one-element array is built on every call.
        Array aspects = new Array();
        aspects.add("puzzle_message_group");
        return aspects;
    }

    public final void refresh() {
        hud.setScore(score);
    }
}
