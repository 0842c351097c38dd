package com.gardaro.games.mrl.models.screens;

/**
 * One static collection shared by every caller; all users see the same instance.
 */
public final class ArrayHolder {

    public static com.badlogic.gdx.utils.a_2 array = new com.badlogic.gdx.utils.a_2();
}
