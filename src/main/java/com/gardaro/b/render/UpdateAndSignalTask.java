package com.gardaro.b.render;

import com.gardaro.core.GameContext;
import com.gardaro.lifecycle.NamedTickable;

/**
 * Each tick renders the runner's scene, then draws the physics debug view with the projection
 * matrix the graph left on the shared batch.
 */
public final class UpdateAndSignalTask extends NamedTickable {
	final SceneRunner runner;

	public UpdateAndSignalTask(SceneRunner runner) {
		this.runner = runner;
	}

	@Override
	public final void tick() {
		runner.graph.render(runner.scene);
		runner.debugRenderer.render(GameContext.physics.getWorld(), GameContext.graphics.batch.getProjectionMatrix());
	}
}
