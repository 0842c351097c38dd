/*
 * Block part that shows the puzzle's multiplier as a yellow label. Once multiplierLevel reaches
 * the layout's multiplier count, it makes the MAX_FLARE renderable visible and pulses it. onStart
 * hides the flare and caches the body, which update keeps active and awake on every frame. At turn
 * end it increments the puzzle's destroyedCount and calls applyToAll(true) on every
 * GravityBehavior.
 */
package com.gardaro.games.mrl.behaviors;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectMap.Values;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.render.Renderable;
import com.gardaro.games.mrl.UiStyles;
import com.gardaro.games.mrl.prefabs.AlienBlock;
import com.gardaro.games.mrl.menu.ControllerHolder;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.Puzzle2;

public final class MaxFlareBlock extends BlockPart {

    /**
     * Label width and height: a third of a tile scaled by 0.8.
     */
    static float labelSize = LayoutConstants.tileSize/3f*.8f;
    /**
     * Start size of the flare tween, twice the normal size it shrinks back to over 0.4 seconds.
     */
    static float flareTarget = AlienBlock.ALIEN_FLARE_SIZE * 2;
    /**
     * Shared by all instances: multiplier value mapped to its label text, so each text is built
     * once.
     */
    static ObjectMap textCache = new ObjectMap();

    Label label;
    Body body;

    private static String labelFor(Puzzle2 puzzle){
        float multiplier = puzzle.getMultiplier();
        if (!textCache.containsKey(Float.valueOf(multiplier))) {
            // Text is "x" plus the multiplier truncated to an int, so 3.0 gives "x3" and 2.5 gives
            // "x2".
            textCache.put(Float.valueOf(multiplier), "x" + new Float(multiplier).intValue());
        }
        return (String) textCache.get(Float.valueOf(multiplier));
    }

    @Override
    public final void update() {
        super.update();
        // Requires onStart to have run first, since body is set only there.
        body.setActive(true);
        body.setAwake(true);
    }

    @Override
    public final void onPuzzleStep(Puzzle2 puzzle) {
        // The label is obtained once; later steps only replace its text.
        if(label==null) {
            label = ControllerHolder.instance.handler.obtainText(this.world, labelFor(puzzle), new Vector2(labelSize, labelSize), UiStyles.smallLabelStyle, Color.YELLOW);
        }else{
            label.setText(labelFor(puzzle));
        }

        int maxFlares = puzzle.layout.countMultipliers();

        // E.g. with 3 multipliers in the layout, levels 3 and up pulse the flare on each step, and
        // a layout with none never shows it.
        if(puzzle.multiplierLevel>=maxFlares && maxFlares>0){
            // Pulse the flare once the multiplier reaches its cap.
            Renderable flare = world.scene.find("MAX_FLARE");
            flare.setVisible(true);
            Timeline.createSequence().push(Tween.set(flare, 3).target(flareTarget, flareTarget))
                    .push(Tween.to(flare, 3, .4f).target(AlienBlock.ALIEN_FLARE_SIZE, AlienBlock.ALIEN_FLARE_SIZE))
                    .start(GameContext.tweenManager);
        }
    }

    @Override
    public final Object copy() {
        return new MaxFlareBlock();
    }

    @Override
    public final Behavior newInstance() {
        return new MaxFlareBlock();
    }

    @Override
    public final void onStart() {
        world.scene.find("MAX_FLARE").setVisible(false);
        body = PhysicsMath.getBody(world);
    }

    @Override
    public final void onTurnEnd() {
        super.onTurnEnd();
        Puzzle2 puzzle = this.context.target;
        puzzle.destroyedCount++;
        Values blocks = puzzle.blocks.values();
        while (blocks.hasNext()) {
            ((GravityBehavior) blocks.next()).applyToAll(true);
        }
    }
}
