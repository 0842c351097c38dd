package com.gardaro.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.TimeUtils;
import com.gardaro.b.prefab.SceneLoader;
import com.gardaro.b.prefab.WorldContext;
import com.gardaro.lifecycle.Tickable;

import java.util.Map;

/**
 * A screen the game shows: it draws its own content, then the scenes shown over it, and passes
 * input to those scenes, the top one first, then to its own listeners. Made with an owner, it is a
 * curtain that covers the owner while the assets of a level load.
 */
public abstract class BaseScreen extends BaseScene implements com.badlogic.gdx.Screen, ScreenOwner {

    /** The screen this one covers as a curtain; null for a screen of its own. */
    protected ScreenOwner owner;

    /** The scenes shown over this screen, bottom first. */
    protected SnapshotArray<BaseScene> scenes = new SnapshotArray<>(BaseScene.class);

    /**
     * The processors that get this screen's input, in order: the scenes' (top scene first), then
     * the listeners added here.
     */
    public SnapshotArray<InputProcessor> inputs = inputMultiplexer.getProcessors();

    /** The least time, in milliseconds, a curtain stays shown. */
    public long duration;

    /** The world this screen advances and draws each frame, under its scenes; null for none. */
    protected GameWorld world;

    /** Runs once the curtain's assets are loaded; null while nothing loads. */
    Tickable onLoaded;
    long shownAt;

    public BaseScreen() {
    }

    public BaseScreen(ScreenOwner owner) {
        this.owner = owner;
    }

    public void setWorld(GameWorld world) {
        this.world = world;
    }

    @Override
    public void addActor(BaseScene scene) {
        // A scene shown over the screen takes the screen's size
        scene.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        scenes.add(scene);
        inputMultiplexer.addProcessor(0, scene.inputMultiplexer);
    }

    @Override
    public void removeActor(BaseScene scene) {
        scenes.removeValue(scene, true);
        inputMultiplexer.removeProcessor(scene.inputMultiplexer);
    }

    /**
     * Queues the dependencies (AssetDescriptors), the assets the scene registered and those its
     * templates refer to, and covers the owner with this screen. Once all are loaded and duration
     * has passed, this screen leaves the owner, onLoaded runs and this screen is disposed.
     */
    public void show(SceneLoader loader, WorldContext scene, Array dependencies, Tickable onLoaded) {
        for (AssetDescriptor dependency : (Iterable<AssetDescriptor>) dependencies) {
            GameContext.resources.load(dependency);
        }
        Map assets = scene.getAssetClasses();
        loader.collectSounds(assets, scene);
        for (Map.Entry asset : (Iterable<Map.Entry>) assets.entrySet()) {
            GameContext.resources.load((String) asset.getKey(), (Class) asset.getValue());
        }
        this.onLoaded = onLoaded;
        shownAt = TimeUtils.millis();
        owner.addActor(this);
    }

    /**
     * Draws this screen's own content under its scenes; nothing unless a subclass draws some.
     */
    @Override
    protected void render() {
    }

    @Override
    public void render(float delta) {
        // A curtain keeps loading each frame and leaves once everything is in and duration is over
        if (onLoaded != null && GameContext.resources.update() && TimeUtils.timeSinceMillis(shownAt) >= duration) {
            Tickable loaded = onLoaded;
            onLoaded = null;
            owner.removeActor(this);
            loaded.tick();
            dispose();
            return;
        }
        if (world != null) {
            world.update(delta);
        }
        render();
        BaseScene[] shown = scenes.begin();
        for (int i = 0, n = scenes.size; i < n; i++) {
            shown[i].render(delta);
        }
        scenes.end();
    }

    @Override
    public void resize(int width, int height) {
        for (BaseScene scene : scenes) {
            scene.resize(width, height);
        }
    }

    @Override
    public void pause() {
        pause2();
    }

    @Override
    public void resume() {
        resume2();
    }

    @Override
    public void pause2() {
        for (BaseScene scene : scenes) {
            scene.pause2();
        }
    }

    @Override
    public void resume2() {
        for (BaseScene scene : scenes) {
            scene.resume2();
        }
    }

    @Override
    public void dispose() {
        for (BaseScene scene : scenes) {
            scene.dispose();
        }
    }

    /**
     * The game shows this screen: its input becomes the app's.
     */
    @Override
    public void show() {
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    @Override
    public void hide() {
        if (Gdx.input.getInputProcessor() == inputMultiplexer) {
            Gdx.input.setInputProcessor(null);
        }
    }
}
