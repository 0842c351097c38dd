/*
 * Undoes a BombBlast detonation on the parent entity; update and handle run the same steps. They
 * clear detonated, drop the selfdestruct task and the bomb_bullet and ignore_beam properties, and
 * stop the body. They then restore its saved body type, put back the puzzle_block filter bits and
 * zero its rotation, so the next blast detonates the handler afresh.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Filter;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;
import com.gardaro.games.mrl.setup.CollisionFilters;

public final class BombDetonationListener extends ComponentBase {

    @Override
    public final void update() {
        BombBlastHandler bombBlastHandler = (BombBlastHandler) owner.parent.findBehavior(BombBlastHandler.componentKey);
        // Cleared so the next BombBlast runs its one-time detonation setup again.
        bombBlastHandler.detonated = false;
        owner.parent.stateMachine.removeTask("selfdestruct");
        owner.parent.removeProperty("bomb_bullet");
        Body body = PhysicsMath.getBody(owner);
        // Momentum left by blast impulses is removed before the body type is restored.
        body.setAngularVelocity(0f);
        body.setLinearVelocity(0f, 0f);
        // bombBody stays null if the handler was never detonated, and the type is then left as it
        // is.
        if (bombBlastHandler.bombBody != null) {
            body.setType(bombBlastHandler.bombBody);
        }
        for (Fixture fixture : (Iterable<Fixture>) body.getFixtureList()) {
            Filter filter =  fixture.getFilterData();
            filter.categoryBits = CollisionFilters.getMaskBits("puzzle_block");
            filter.maskBits = CollisionFilters.getCategoryBits("puzzle_block");
            fixture.setFilterData(filter);
        }
        Vector2 position = body.getPosition();
        // Keeps the current position but sets the angle to 0, undoing any spin from the blast.
        body.setTransform(position.x,position.y,0f);
        owner.parent.removeProperty("ignore_beam");

    }

    @Override
    public final void handle(PrefabModel spawnParams) {
        // Same reset as update; the spawn parameters are not read.
        BombBlastHandler bombBlastHandler = (BombBlastHandler) owner.parent.findBehavior(BombBlastHandler.componentKey);
        bombBlastHandler.detonated = false;
        owner.parent.stateMachine.removeTask("selfdestruct");
        owner.parent.removeProperty("bomb_bullet");
        Body body = PhysicsMath.getBody(owner);
        body.setAngularVelocity(0f);
        body.setLinearVelocity(0f, 0f);
        if (bombBlastHandler.bombBody != null) {
            body.setType(bombBlastHandler.bombBody);
        }
        for (Fixture fixture : (Iterable<Fixture>) body.getFixtureList()) {
            Filter filter =  fixture.getFilterData();
            filter.categoryBits = CollisionFilters.getMaskBits("puzzle_block");
            filter.maskBits = CollisionFilters.getCategoryBits("puzzle_block");
            fixture.setFilterData(filter);
        }
        Vector2 position = body.getPosition();
        body.setTransform(position.x,position.y,0f);
        owner.parent.removeProperty("ignore_beam");
    }


    @Override
    public final Object copy() {
        return new BombDetonationListener();
    }
}
