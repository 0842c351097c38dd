/*
 * After each turn end, cycles the digit's active segment tints through four colours, then restores
 * each holder's stored colour. drawSegment and clearSegment light or clear segments by switching
 * their tint active flag. onTurnEnd arms the cycle, and update then steps it every flashInterval
 * seconds.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.gardaro.agent.Timer;
import com.gardaro.b.k.colour.ColourHolder;

public final class ColourCycle extends DigitBlock {

    float flashInterval = 0.25f;
    /**
     * With flashInterval 0.25 this is 8. Because the test is stepCount > maxSteps, nine colour
     * steps (about 2.25 seconds) run before the restore.
     */
    float maxSteps = 2 / flashInterval;
    int stepCount = 0;
    int colourIndex = 0;
    Color[] colours = {
            Color.GREEN,
            Color.MAGENTA,
            Color.ORANGE,
            Color.BLUE
    };
    Timer stepTimer = new Timer(flashInterval);
    boolean active = false;

    @SuppressWarnings("unchecked")
    @Override
    public final void update() {
        if (active) {

            if (stepCount > maxSteps) {
                active = false;
                Array<ColourHolder> holders = this.world.physics.collectHandlers();
                for (int i = 0; i < holders.size; i++) {
                    // The restore covers every holder, active or not, and sets each one back to
                    // its own stored colour.
                    holders.get(i).tint.setColor(holders.get(i).colour);
                }
            } else {
                if (stepTimer.isExpired(true)) {
                    stepCount++;
                    // Active segments take consecutive colours from colourIndex. At step 1 the
                    // first active segment is magenta and the second orange, and the pattern
                    // shifts by one colour each step.
                    colourIndex = (stepCount) % colours.length;

                    int i = 0;
                    for (ColourHolder holder : (Iterable<ColourHolder>) this.world.physics.collectHandlers()) {
                        // Only active tints advance i, so cleared segments leave no gap in the
                        // colour sequence.
                        if (holder.tint.isActive()) {
                            int targetIndex = (colourIndex + i) % colours.length;
                            holder.tint.setColor(colours[targetIndex]);
                            i++;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected final void drawSegment(String segment) {
        ColourHolder holder = this.world.physics.getHandler(segment);
        holder.tint.setActive(true);
    }

    @Override
    protected final void clearSegment(String segment) {
        ColourHolder holder = this.world.physics.getHandler(segment);
        holder.tint.setActive(false);
    }

    @Override
    public final void setLit(boolean lit) {

    }

    @Override
    public final Object copy() {
        return new ColourCycle();
    }

    @Override
    public final void onTurnEnd() {
        stepTimer.reset();
        stepCount = 0;
        active = true;
    }
}
