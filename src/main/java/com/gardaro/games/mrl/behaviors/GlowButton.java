/*
 * Controls the ultimate button's look and its press handling through messages. The constructor
 * registers with the message system and publishes itself as instance. save handles the tags:
 * activate and disable switch between the active and inactive renders. pressed either sends
 * triggered on UltimateButtonGroupOUT and deactivates, or plays the fail sound and briefly shows
 * the active look. update ends that brief look when pressTimer expires, and on its first run
 * starts an endless glow pulse.
 */
package com.gardaro.games.mrl.behaviors;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.agent.Timer;
import com.gardaro.registry.Saveable;
import com.gardaro.b.render.Renderable;
import com.gardaro.games.mrl.prefabs.UltimateButton;

public final class GlowButton extends Behavior implements Saveable {

    /**
     * Set on each constructor call, so it refers to the button built most recently.
     */
    static public GlowButton instance;

    /**
     * How long a press on an inactive button shows the active look: 0.2 seconds.
     */
    Timer pressTimer = new Timer(0.2f);

    /**
     * Seconds for each half of the glow pulse, fading in and fading out.
     */
    float glowIntensity = 1.5f;

    boolean glowing = false;
    boolean pressed = false;

    public boolean active = false;

    public GlowButton() {
        GameContext.messages.register(this);
        instance = this;
    }

    private void applyState(boolean activated) {
        setRenderVisibility(activated);
        active = activated;
    }

    private void setRenderVisibility(boolean activated) {
        world.scene.find(UltimateButton.inactiveLabel).setVisible(!activated);
        world.scene.find(UltimateButton.activeLabel).setVisible(activated);
        world.scene.find("glow_render").setVisible(activated);
    }

    @Override
    public final void update() {
        if (pressed && pressTimer.isExpired(false)) {
            pressed = false;
            // If the button was activated during the flash, its active look is kept.
            if (!active) {
                applyState(false);
            }
        }

        if (!glowing){
            System.out.println("Activating Glow");
            glowing = true;
            Renderable buttonRender = world.scene.find("glow_render");
            // Fades to 0.7 and back to 0 with tween type 4, taking 1.5 seconds each way and
            // repeating without end; glowing keeps it from starting twice.
            Timeline t = Timeline.createSequence()
                    .push(Tween.to(buttonRender, 4, glowIntensity).target(0.7f))
                    .push(Tween.to(buttonRender, 4, glowIntensity).target(0))
                    .repeat(-1, 0);
            t.start(GameContext.tweenManager);
        }
    }


    @Override
    public final void save(String tag, ObjectMap data) {
        switch (tag){
            case "activate":
                applyState(true);
                break;
            case "disable":
                applyState(false);
                break;
            case "pressed":
                if (active) {
                    applyState(false);
                    GameContext.messages.send("UltimateButtonGroupOUT", "triggered", null);
                } else {
                    pressed = true;
                    pressTimer.reset();
                    world.audio.play(UltimateButton.failLabel);
                    setRenderVisibility(true);
                }
                break;
        }
    }

    public final void setActive(boolean b) {
        // Same effect as applyState, except that the field is set before the renders.
        active = b;
        setRenderVisibility(b);
    }


    @Override
    public final Array getSnapshot() {
        // Returns the single group name UltimateButtonGroup; that group carries the activate tag
        // sent by ButtonSlideIn.
        Array tags = new Array();
        tags.add("UltimateButtonGroup");
        return tags;
    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final Object copy() {
        return this;
    }

    @Override
    public final void onStart() {
        // Starts inactive; world must be set by this point, since the renders are looked up in its
        // scene.
        applyState(false);
    }
}
