/*
 * Spawns a falling anvil when this block part attaches.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.Vector2;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.games.mrl.prefabs.FallingAnvilDefinition;

public final class PositionReportComponent extends BlockPart {

    /**
     * Prefab type to spawn, taken from FallingAnvilDefinition's simple class name.
     */
    public static String typeName = FallingAnvilDefinition.class.getSimpleName();

    @Override
    public final Object copy() {
        return new PositionReportComponent();
    }

    @Override
    public final Behavior newInstance() {
        return new PositionReportComponent();
    }

    @Override
    public final void onAttach() {
        PrefabModel placement = new PrefabModel();
        // Takes x and y from the vector PhysicsMath.getDirection returns for the owner entity, and
        // places the anvil there.
        Vector2 position = PhysicsMath.getDirection(world);
        placement.x = position.x;
        placement.y = position.y;
        PooledEntity anvil = new PooledEntity(typeName, placement);
        GameContext.factory.spawn(anvil);
        // The anvil spawn is requested before the base attach logic runs.
        super.onAttach();
    }
}
