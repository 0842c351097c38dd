/*
 * Ties a scene to the render graph that draws it and to a tick task that renders the graph with
 * that scene each time it runs. The public constructor builds the graph with a camera sized to the
 * platform.
 */
package com.gardaro.b.render;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.gardaro.core.GameContext;
import com.gardaro.agent.AgentGroup;
import com.gardaro.lifecycle.NamedTickable;

public final class SceneRunner implements ManagedResource {
	public ClearingRenderGraph graph;
	public Box2DDebugRenderer debugRenderer = new Box2DDebugRenderer();
	AgentGroup scene;
	public boolean paused = false;
	public boolean debug = false;
	public NamedTickable task;

	public SceneRunner( AgentGroup scene) {
		this(new ClearingRenderGraph(new OrthographicCamera(GameContext.platform.getWidth(), GameContext.platform.getHeight())), scene);
	}

	private SceneRunner(ClearingRenderGraph graph, AgentGroup scene) {
		this.graph = graph;
		this.scene = scene;
		this.task = createTask();
	}

	/**
	 * Each call returns a new UpdateTask bound to this runner; the constructor stores one in task.
	 */
	public final NamedTickable createTask(){
		return new UpdateTask(this);
	}

	@Override
	public final void dispose() {
		// The scene reference is dropped and the debug renderer is disposed; the graph is left as it is.
		this.scene = null;
		debugRenderer.dispose();
	}

}
