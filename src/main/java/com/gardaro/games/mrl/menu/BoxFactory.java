package com.gardaro.games.mrl.menu;

import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;

public final class BoxFactory {
    static float defaultWidth = 500.0f;
    static float defaultHeight = 500.0f;

    /**
     * Creates a box covering the given rectangle.
     *
     * @param x The left corner of the box
     * @param y The bottom corner of the box
     * @param width The width of the box
     * @param height The height of the box
     * @return The box entity
     */
    public static Entity createBox(float x, float y, float width, float height) {

        PrefabModel params = PrefabModel.obtain();
        params.width = width;
        params.height = height;
        // The setup params take the centre, so half the size is added to the corner. For example,
        // x=10 and width=40 give a centre of 30.
        params.x = (width / 2) + x;
        params.y = (height / 2) + y;
        PooledEntity pooled = PooledEntity.obtain();
        pooled.setup(LevelMenu.sourceClassName, params);
        return GameContext.entities.spawn(pooled);
    }

    /**
     * Sets the body position to (defaultWidth, defaultHeight) = (500, 500) with z 0. No half-size
     * offset is applied.
     */
    public static void placeAtDefault(Entity entity) {
        PhysicsMath.getBody(entity).setTransform(defaultWidth, defaultHeight, 0.0f);
    }

    /**
     * Uses the same corner-to-centre conversion as createBox, applied to an existing body.
     */
    public static void placeAt(Entity entity, float x, float y, float width, float height) {
        PhysicsMath.getBody(entity).setTransform((width / 2) + x, (height / 2) + y, 0.0f);
    }

    /**
     * Width and height only shift the centre here. Unlike createBox, they are not written to the
     * params.
     */
    public static Entity createWall(float x, float y, float width, float height) {
        PrefabModel params = PrefabModel.obtain();
        params.x = (width / 2) + x;
        params.y = (height / 2) + y;
        PooledEntity pooled = PooledEntity.obtain();
        pooled.setup(LevelMenu.targetClassName, params);
        return GameContext.entities.spawn(pooled);
    }
}
