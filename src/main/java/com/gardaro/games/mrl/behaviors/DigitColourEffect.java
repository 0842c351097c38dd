/*
 * Shows and hides a digit's segment sprites through visibility. After each turn end it flashes the
 * visible segments through four colours, then returns every segment to the default digit colour.
 * onStart reads the default and background colours from the parent's properties. It tints the
 * digit's own segments with the default and every other sprite in the scene with the background.
 * onTurnEnd arms the flash and update steps it every flashInterval seconds, while setLit shows or
 * hides every sprite in every scene layer at once.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap.Entry;
import com.badlogic.gdx.utils.ObjectSet;
import com.gardaro.agent.Timer;
import com.gardaro.b.render.RenderBucket;
import com.gardaro.b.render.Renderable;

public final class DigitColourEffect extends DigitBlock {

    Color defaultColour;
    float flashInterval = 0.25f;
    /**
     * This is 8 with the 0.25-second interval. Since the test is stepCount > maxSteps, nine colour
     * steps (about 2.25 seconds) run before the restore.
     */
    float maxSteps = 2/flashInterval;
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

    @Override
    public final void update() {
        if (active) {

            // defaultColour is set in onStart, so the restore uses whatever onStart last read from the
            // parent.
            if( stepCount>maxSteps){
                active = false;
                // The restore touches every segment, visible or not, so hidden segments also go
                // back to the default colour.
                for (String segment : allSegments) {
                    Renderable sprite =  world.scene.find(segment);
                    sprite.setTint(defaultColour);
                }
            }
            else {

                if (stepTimer.isExpired(true)) {
                    stepCount++;
                    colourIndex = (stepCount) % colours.length;

                    int i = 0;
                    for (String segment : allSegments) {
                        Renderable sprite = world.scene.find(segment);
                        if (sprite.isVisible()) {
                            // Visible segments take consecutive colours starting at colourIndex.
                            // At step 2 the first visible segment is orange and the second blue,
                            // wrapping with the modulo after that.
                            int targetIndex = (colourIndex + i) % colours.length;
                            sprite.setTint(colours[targetIndex]);
                            // i advances only for visible segments, so hidden ones do not shift
                            // the pattern.
                            i++;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected final void drawSegment(String segment) {
        world.scene.find(segment).setVisible(true);
    }

    @Override
    protected final void clearSegment(String segment) {
        world.scene.find(segment).setVisible(false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void setLit(boolean lit) {
        // Unlike drawSegment, this reaches every renderable in every layer and bucket, not only
        // this digit's segments.
        for (Array<RenderBucket> layer : (Iterable<Array<RenderBucket>>) world.scene.layers.values()) {
            for (RenderBucket bucket : layer) {
                for (Array<Renderable> sprites : (Iterable<Array<Renderable>>) bucket.sprites) {
                    for (Renderable sprite : sprites) {
                        sprite.setVisible(lit);
                    }
                }
            }
        }
    }

    @Override
    public final Object copy() {
        return new DigitColourEffect();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onStart() {
        defaultColour = (Color) world.parent.getProperty("DEFAULT_DIGIT_COLOUR");
        Color backgroundDigitColour = (Color) world.parent.getProperty("BACKGROUND_DIGIT_COLOUR");
        // Collects this digit's segment sprites so the background pass can skip them. Membership
        // uses the sprites' hashCode and equals.
        ObjectSet allDigitSprites = new ObjectSet();
        for (String segment : allSegments) {
            Renderable sprite =  world.scene.find(segment);
            sprite.setTint(defaultColour);
            allDigitSprites.add(sprite);

        }

        // Everything that is not one of this digit's segments gets the background colour.
        for (Entry layer : (Iterable<Entry>) world.scene.layers.entries()){
            for (RenderBucket bucket : (Iterable<RenderBucket>) (Array) layer.value){
                for (Array<Renderable> sprites : (Iterable<Array<Renderable>>) bucket.sprites){
                    for (Renderable sprite : sprites){
                        if( !allDigitSprites.contains(sprite)){
                            sprite.setTint(backgroundDigitColour);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onTurnEnd() {
        // A turn end during a running flash restarts the nine-step cycle from the beginning.
        stepTimer.reset();
        stepCount = 0;
        active = true;
    }
}
