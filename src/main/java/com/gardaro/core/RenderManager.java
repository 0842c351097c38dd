package com.gardaro.core;

import box2dLight.RayHandler;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.gardaro.agent.AgentGroup;
import com.gardaro.b.render.SceneRunner;
import com.gardaro.b.render.UpdateAndSignalTask;
import com.gardaro.assets.ShaderCache;

public final class RenderManager {

    protected SceneRunner renderer;
    public SpriteBatch batch;
    Vector3 tmpVector = new Vector3();

    public static AgentGroup getConfig() {
        return GameContext.context.world.getState();
    }

    public final Vector3 scaleVector(float f) {
        return getCamera().project(tmpVector.set(f, 0, 0));
    }

    /**
     * internal:: Called during engine wiring
     */
    public final void init() {
        renderer = new SceneRunner(GameContext.context.world.getState());
    }

    public final void setColor(Color color) {
        renderer.graph.setClearColour(color);
    }

    public final void setDebug(boolean debug) {
        SceneRunner renderer = this.renderer;
        if (debug) {
            renderer.task = new UpdateAndSignalTask(renderer);
        } else {
            renderer.task = renderer.createTask();
        }
        renderer.debug = debug;
    }

    public ShaderCache palette = new ShaderCache();

    /**
     * Draws a frame: the level's camera work first, then the scene, the lights over it (the scene
     * shows only where they shine on a dark level) and the physics world's painter, the overlay
     * render graph the game sets, drawn over the lights.
     */
    public final void render() {
        GameContext.context.getState().flushMessages();
        if (!renderer.paused) {
            renderer.task.tick();
        }
        RayHandler lights = getRenderer();
        lights.setCombinedMatrix(getCamera());
        lights.updateAndRender();
        GameContext.physics.state.strategy.paint();
    }

    /**
     * The light handler of the physics world, which draws the scene's lights.
     */
    public final RayHandler getRenderer() {
        return GameContext.physics.state.simulation;
    }

    public final int getWidth() {
        return GameContext.platform.getWidth();
    }

    public final int getHeight() {
        return GameContext.platform.getHeight();
    }

    public final OrthographicCamera getCamera() {
        return (OrthographicCamera) renderer.graph.getTargets().get(0);
    }
}
