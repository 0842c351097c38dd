/*
 * Holds one tutorial text with its screen position, its emotion and a scale field that
 * TutorialMessages.showMessage uses as the display duration.
 */
package com.gardaro.games.mrl.tutorial;

public final class Message {
    String text;
    float x;
    float y;
    float scale;
    DialogEmotion type;


    public Message(String text, float x, float y, float scale, DialogEmotion type) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.type = type;
    }
}
