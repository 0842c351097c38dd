package com.gardaro.games.mrl.skin;

/**
 * The skins SkinFactory.create builds: the UI skin loaded from data/uiskin.json, and two skins
 * made in code that hold only a default text button or select box style.
 */
public final class SkinType {
    public static final int UI_SKIN = 0;
    public static final int TEXT_BUTTON = 1;
    public static final int SELECT_BOX = 2;
}
