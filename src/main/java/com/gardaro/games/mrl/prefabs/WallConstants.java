/*
 * Shared wall values; wallLength is computed from LayoutConstants.tileGap once, when this class
 * initializes.
 */
package com.gardaro.games.mrl.prefabs;

import com.gardaro.games.mrl.models.LayoutConstants;

public final class WallConstants {

    static float defaultFriction = 0.5f;
    public static String wallName = "WALL";


    static float wallLength = LayoutConstants.tileGap*2;
}
