package com.gardaro.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

/**
 * A scene that displays a tree of {@link com.badlogic.gdx.scenes.scene2d.Actor} through a stage it holds.
 */
public class GameStage extends BaseScene {

    public Stage processor;

    public GameStage(SpriteBatch viewport) {
        processor = new Stage(new ScreenViewport(), viewport);
        InputMultiplexer multiplexer = inputMultiplexer;
        Stage stage = processor;
        multiplexer.addProcessor(stage);
        processor.clear();
    }

    @Override
    public final void resize(int width, int height) {
        processor.getViewport().update(width, height, true);
    }

    public final void addActor(Actor actor) {
        processor.addActor(actor);
    }

    @Override
    public final void dispose() {
        processor.dispose();

    }

    @Override
    public final void pause2() {

    }

    @Override
    public final void resume2() {

    }

    @Override
    public void render() {
        // Update the actors under each pointer and the mouse, then act the stage
        processor.act(Gdx.graphics.getDeltaTime());

        // Draw the stage and, when enabled, its debug lines
        processor.draw();
    }
}
