/*
 * Every update, drives its agent's body straight down at a fixed velocity. On reaching the
 * baseline it plays a sound, resets the agent and sends reached_baseline to the puzzle message
 * group.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.Vector2;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.games.mrl.models.LayoutConstants;

public final class FallingAnvil extends Behavior {


    public static String fallingAnvilName = "Falling Anvil";

    /**
     * Shared by all anvils: 1.4 tile sizes per second downward, set as velocity rather than force,
     * so the fall never speeds up.
     */
    static Vector2 gravity = new Vector2(0, -1.4f * LayoutConstants.tileSize);


    @Override
    public final void update() {
        PhysicsMath.getBody(world).setLinearVelocity(gravity);
    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final Object copy() {
        return new FallingAnvil();
    }


    public final void reachBaseline() {

        world.audio.play("HBS");
        this.world.reset();
        GameContext.messages.send("puzzle_message_group", "reached_baseline", null);
    }
}
