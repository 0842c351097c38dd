/*
 * Box2D query callback that adds each reported fixture to the controller's fixturesUnderCursor
 * set; returning true keeps the query going so every overlapping fixture is gathered.
 */
package com.gardaro.games.mrl.arena;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;

final class FixtureCollector implements QueryCallback {
    final MirrorInputController controller;

    FixtureCollector(MirrorInputController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean reportFixture(Fixture fixture) {
        this.controller.fixturesUnderCursor.add(fixture);
        return true;
    }
}
