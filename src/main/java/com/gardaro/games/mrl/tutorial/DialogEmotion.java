package com.gardaro.games.mrl.tutorial;

/**
 * Mood of a tutorial message: TutorialMessages colours it and plays its sound by this. The stages
 * name the two moods HAPPY (the ": )" messages) and SAD (the ": (" messages).
 */
public enum DialogEmotion {
    NEUTRAL,
    POSITIVE,
    NEGATIVE;

    public static final DialogEmotion HAPPY = POSITIVE;
    public static final DialogEmotion SAD = NEGATIVE;
}
