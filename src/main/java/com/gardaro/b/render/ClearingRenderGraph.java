/*
 * Draws an AgentGroup through each of its cameras. The public render clears the screen to
 * clearColour when clearScreen is set, then the inherited loop calls the per-camera render. That
 * render updates the camera, points the shared batch at its combined matrix and walks the scene's
 * groupsByName entry for renderGraphName.
 */
package com.gardaro.b.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.GameContext;
import com.gardaro.agent.AgentGroup;

/**
 * Render pass that optionally clears the screen, then draws every renderable of the scene's
 * {@link RenderBucket}s registered under {@link #renderGraphName}, bucket by bucket and layer by layer.
 */
public class ClearingRenderGraph extends RenderPass {

	protected Color clearColour;
	public String renderGraphName;
	public boolean clearScreen;

	public ClearingRenderGraph() {
		// The default camera spans the platform's reported width and height.
		this(new OrthographicCamera(GameContext.platform.getWidth(), GameContext.platform.getHeight()));
	}

	public ClearingRenderGraph(OrthographicCamera viewport) {
		super(viewport);
		clearColour = new Color(0,0,0,1);
		renderGraphName = "default_render_graph";
		clearScreen = true;
	}

	public final void setClearColour(Color colour) {
		this.clearColour = colour;
	}

	@Override
	public final void render(Camera _camera, RenderTarget target) {
		final OrthographicCamera camera = (OrthographicCamera) _camera;
		final AgentGroup scene = (AgentGroup) target;
		camera.update();
		SpriteBatch spriteBatch = GameContext.graphics.batch;
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();
		// A scene without that name runs zero iterations, so the batch still begins and ends but
		// draws nothing.
		for (int bucketNumber = 0; bucketNumber < (!scene.groupsByName.containsKey(renderGraphName) ? 0 : ((Array) scene.groupsByName.get(renderGraphName)).size); bucketNumber++) {
			for (RenderBucket bucket : (Iterable<RenderBucket>) (Array) ((Array) scene.groupsByName.get(renderGraphName)).get(bucketNumber)) {
				for (int layerNumber = 0; layerNumber < bucket.sprites.size; layerNumber++) {
					Array layer = (Array) bucket.sprites.get(layerNumber);
					for (int i = 0; i < layer.size; i++) {
						Renderable renderable = (Renderable) layer.get(i);
						// Lower layer indices draw first, so higher layers land on top; update
						// skips renderables that are not visible.
						renderable.update();
					}
				}
			}
		}

		spriteBatch.end();
	}

	public final void render(AgentGroup scene){
		if (clearScreen){
			Gdx.gl.glClearColor(clearColour.r, clearColour.g, clearColour.b, clearColour.a);
			// The screen is cleared once per call, before any camera draws, so later cameras draw
			// over earlier ones.
			Gdx.gl.glClear(16384);
			GameContext.graphics.batch.enableBlending();
		}
		super.render(scene);
	}

	@Override
	public final void render(RenderTarget target) {
		render((AgentGroup) target);
	}

}
