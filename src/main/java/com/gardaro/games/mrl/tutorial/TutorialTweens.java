/*
 * Spawns tutorial hint prefabs. The static block captures the simple class names of four prefab
 * classes. Each method fills a new PrefabModel with a position, obtains a pooled entity, sets it
 * up with one of those names and spawns it through GameContext.entities.
 */
package com.gardaro.games.mrl.tutorial;

import com.gardaro.core.GameContext;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.games.mrl.prefabs.NormalBeam;
import com.gardaro.games.mrl.prefabs.LeftSlider;
import com.gardaro.games.mrl.prefabs.RightSlider;
import com.gardaro.games.mrl.prefabs.BeamDefinition;
import com.gardaro.games.mrl.models.LayoutConstants;

public final class TutorialTweens {


    static String layerTypeName;
    static String puzzleTypeName;
    static String dropTypeName;
    static String gapTypeName;

    static {
        // The names are read once here, so every spawn passes the same strings.
        layerTypeName = RightSlider.class.getSimpleName();
        puzzleTypeName = LeftSlider.class.getSimpleName();
        dropTypeName = BeamDefinition.class.getSimpleName();
        gapTypeName = NormalBeam.class.getSimpleName();
    }


    /**
     * fadeIn and fadeOut vary only y; x is fixed at markerLeft here and at markerMidLeft in
     * fadeOut.
     */
    public static void fadeIn(float y) {
        PrefabModel params = new PrefabModel();
        params.y = y;
        params.x = LayoutConstants.markerLeft;
        PooledEntity entity = PooledEntity.obtain();
        entity.setup(layerTypeName, params);
        GameContext.entities.spawn(entity);
    }


    /**
     * Places the NormalBeam prefab at (x, y) with the fixed rotation below.
     */
    public static void slideTo(float x, float y) {
        PrefabModel params = new PrefabModel();
        params.y = y;
        params.x = x;
        params.rotation = 5.497787F;
        PooledEntity entity = PooledEntity.obtain();
        entity.setup(gapTypeName, params);
        GameContext.entities.spawn(entity);
    }


    public static void fadeOut(float y) {
        PrefabModel params = new PrefabModel();
        params.y = y;
        params.x = LayoutConstants.markerMidLeft;
        PooledEntity entity = PooledEntity.obtain();
        entity.setup(puzzleTypeName, params);
        GameContext.entities.spawn(entity);
    }


    public static void pulse(float x) {
        PrefabModel params = new PrefabModel();
        // pulse varies only x; y comes from LayoutConstants.timerX.
        params.y = LayoutConstants.timerX;
        params.x = x;
        PooledEntity entity = PooledEntity.obtain();
        entity.setup(dropTypeName, params);
        GameContext.entities.spawn(entity);
    }


}
