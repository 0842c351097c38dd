/*
 * Each update queries the physics world for fixtures in a strip at the baseline. Each fixture
 * found hands its agent to the puzzle block or falling anvil baseline handling. When either one
 * reacts, the sensor flashes its parent red through the light behavior and finishes the message
 * state.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Agent;
import com.gardaro.agent.Behavior;
import com.gardaro.games.mrl.models.LayoutConstants;

public final class BaselineSensor extends Behavior implements QueryCallback {

    @Override
    public final void update() {
        // The box runs from topY to topY + stripWidth on x and from originY - 1 to originY on y,
        // so it is one unit tall. Box2D calls reportFixture once for each fixture whose bounds
        // overlap it.
        GameContext.physics.getWorld().QueryAABB(this, LayoutConstants.topY, LayoutConstants.originY - 1, LayoutConstants.topY + LayoutConstants.stripWidth, LayoutConstants.originY);
    }

    @Override
    public final boolean reportFixture(Fixture fixture) {
        boolean anvilFell = false;
        Agent bodyAgent = (Agent) fixture.getUserData();
        GravityBehavior gravityBehavior = (GravityBehavior) bodyAgent.getProperty("PuzzleBlockComponent");
        // A block whose agent is flagged removed skips the puzzle-block branch and falls through
        // to the anvil check.
        if (gravityBehavior != null && !gravityBehavior.world.removed) {
            gravityBehavior.target.reachBaseline();
            anvilFell = true;
        } else if (bodyAgent.hasProperty("falling anvil")) {
            FallingAnvil fallingAnvil = (FallingAnvil) bodyAgent.findBehavior(FallingAnvil.fallingAnvilName);
            fallingAnvil.reachBaseline();
            anvilFell = true;
        }

        if (anvilFell) {
            ((SpriteTintBehavior) world.parent.findBehavior("LightManagementComponent")).apply(LayoutConstants.tileSize * 5, Color.RED, 0.3f);

            GameContext.entities.getState().getMessages().finish();
        }
        // Returning true keeps the query going, so several fixtures in the strip can each trigger
        // the effect in one update.
        return true;
    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final Object copy() {
        return new BaselineSensor();
    }
}
