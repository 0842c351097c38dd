package com.gardaro.b.render;

import com.gardaro.lifecycle.NamedTickable;

/**
 * Each tick renders the runner's scene through its graph, with no debug drawing.
 */
final class UpdateTask extends NamedTickable {
	final SceneRunner runner;

	UpdateTask(SceneRunner runner) {
		this.runner = runner;
	}

	@Override
	public final void tick() {
		runner.graph.render(runner.scene);
	}
}
