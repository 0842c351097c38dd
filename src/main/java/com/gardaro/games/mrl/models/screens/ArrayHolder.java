/*
 * Holds one shared, mutable libGDX Array in a public static field.
 */
package com.gardaro.games.mrl.models.screens;

import com.badlogic.gdx.utils.Array;

public final class ArrayHolder {

    public static Array array = new Array();
}
