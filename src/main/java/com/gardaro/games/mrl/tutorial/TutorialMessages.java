/*
 * Shows tutorial feedback text and sounds. A static initializer builds one AudioChannel with two
 * sound definitions and derives a centre x and three row heights from LayoutConstants. showMessage
 * draws a coloured fading label through the shared FloatingTextPool and plays the matching sound,
 * while getPosition gives the screen point used to place messages.
 */
package com.gardaro.games.mrl.tutorial;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.gardaro.core.GameContext;
import com.gardaro.audio.AudioChannel;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.core.ui.FloatingTextPool;
import com.gardaro.games.mrl.UiStyles;
import com.gardaro.games.mrl.menu.ControllerHolder;
import com.gardaro.games.mrl.models.LayoutConstants;

public final class TutorialMessages {


    static String[] messages = {"Good", "Well done", "That's it", "Yes!", "You are getting this", "Have you done this before?"};
    static String positiveSound = "PS";
    static String negativeSound = "NS";
    static AudioChannel soundPlayer;
    static float centerX;
    static float firstRowY;
    static float secondRowY;
    static float thirdRowY;


    static {
        soundPlayer = new AudioChannel();
        // centerX is half a tile right of originX, and the rows sit 8, 9 and 10 tiles above
        // originY, so with tileSize 32 and originY 0 they are 256, 288 and 320.
        centerX = LayoutConstants.originX + LayoutConstants.tileSize / 2.0F;
        firstRowY = LayoutConstants.originY + LayoutConstants.tileSize * 8.0F;
        secondRowY = LayoutConstants.originY + LayoutConstants.tileSize * 9.0F;
        thirdRowY = LayoutConstants.originY + LayoutConstants.tileSize * 10.0F;

        SoundDefinition definition = new SoundDefinition();
        definition.name = positiveSound;
        definition.soundNames.add("data/audio/effects/positive.mp3");
        TutorialMessages.soundPlayer.addDefinition(definition);
        definition.volume = 0.6F;
        definition = new SoundDefinition();
        definition.name = negativeSound;
        definition.soundNames.add("data/audio/effects/negative.mp3");
        TutorialMessages.soundPlayer.addDefinition(definition);
    }


    public static Vector3 getPosition() {
        // Projects the world point (centerX, firstRowY) to screen coordinates with the current
        // camera, so the result follows the camera's state at call time.
        Vector3 position = GameContext.camera.getCamera().project(new Vector3(centerX, firstRowY, 1.0F));
        return position;
    }


    public static void showMessage(Message message) {
        String text = message.text;
        float x = message.x;
        float y = message.y;
        // The message's scale field is passed as the fade duration.
        float duration = message.scale;
        DialogEmotion emotion = message.type;

        // The pool and mediumLabelStyle are assigned in LevelLoader.tick, which must run before
        // any message is shown.
        FloatingTextPool textPool = ControllerHolder.instance.handler;
        Label.LabelStyle style = UiStyles.mediumLabelStyle;
        Color color;
        switch (emotion) {
            case NEUTRAL:
                color = Color.WHITE;
                break;
            case POSITIVE:
                color = Color.GREEN;
                break;
            case NEGATIVE:
                color = Color.RED;
                break;
            default:
                color = Color.WHITE;
        }
        textPool.showFading(text, x, y, style, duration, 1.0F, color);
        // Only POSITIVE and NEGATIVE play a sound; NEGATIVE falls through to the default return.
        switch (emotion) {
            case POSITIVE:
                soundPlayer.play(positiveSound);
                return;
            case NEGATIVE:
                soundPlayer.play(negativeSound);
            default:
                return;
        }
    }
}
