package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.aj;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.g;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.engine.prefab.SpawnParams;
import com.gardaro.b.prefab.component.ComponentBase;
import com.gardaro.games.mrl.setup.CollisionFilters;

public final class BombDetonationListener extends ComponentBase {

    /**
     * update and handle do the same reset and must stay in step. It undoes BombBlast's detonation:
     * clears detonated, restores the saved body type if a blast recorded one, puts back
     * puzzle_block filters in place of "none", zeroes the angle and drops ignore_beam.
     */
    @Override
    public final void update() {
        BombBlastHandler bombBlastHandler = (BombBlastHandler) owner.parent.findBehavior(BombBlastHandler.componentKey);
        bombBlastHandler.detonated = false;
        owner.parent.stateMachine.trigger("selfdestruct");
        owner.parent.removeProperty("bomb_bullet");
        Body body = PhysicsMath.getBody(owner);
        body.f();
        body.d();
        // Null when this handler was never detonated.
        if (bombBlastHandler.bombBody != null) {
            body.a(bombBlastHandler.bombBody);
        }
        for (Fixture fixture : (Iterable<Fixture>) body.b_3) {
            g filter =  fixture.c();
            filter.a = CollisionFilters.getMaskBits("puzzle_block");
            filter.b = CollisionFilters.getCategoryBits("puzzle_block");
            fixture.a(filter);
        }
        aj position = body.b();
        body.a(position.d,position.e,0f);
        owner.parent.removeProperty("ignore_beam");

    }

    @Override
    public final void handle(SpawnParams spawnParams) {
        BombBlastHandler bombBlastHandler = (BombBlastHandler) owner.parent.findBehavior(BombBlastHandler.componentKey);
        bombBlastHandler.detonated = false;
        owner.parent.stateMachine.trigger("selfdestruct");
        owner.parent.removeProperty("bomb_bullet");
        Body body = PhysicsMath.getBody(owner);
        body.f();
        body.d();
        if (bombBlastHandler.bombBody != null) {
            body.a(bombBlastHandler.bombBody);
        }
        for (Fixture fixture : (Iterable<Fixture>) body.b_3) {
            g filter =  fixture.c();
            filter.a = CollisionFilters.getMaskBits("puzzle_block");
            filter.b = CollisionFilters.getCategoryBits("puzzle_block");
            fixture.a(filter);
        }
        aj position = body.b();
        body.a(position.d,position.e,0f);
        owner.parent.removeProperty("ignore_beam");
    }


    @Override
    public final Object copy() {
        return new BombDetonationListener();
    }
}
