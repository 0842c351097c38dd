package com.gardaro.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.aj;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.m;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.f;
import com.badlogic.gdx.scenes.scene2d.g;
import com.badlogic.gdx.scenes.scene2d.j;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.be;
import com.badlogic.gdx.utils.c.b;

/**
 * A scene that displays a tree of {@link com.badlogic.gdx.scenes.scene2d.b_2} through a stage it holds.
 */
public class GameStage extends BaseScene {

    public j processor;

    public GameStage(aj viewport) {
        processor = new j(new b(), viewport);
        m multiplexer = inputMultiplexer;
        j stage = processor;
        if (stage == null) {
            throw new NullPointerException("processor cannot be null");
        }
        multiplexer.a.a(stage);
        processor.a();
    }

    @Override
    public final void resize(int width, int height) {
        processor.b.a(width, height);
    }

    public final void addActor(com.badlogic.gdx.scenes.scene2d.b_2 actor) {
        processor.a(actor);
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
        j stage = processor;
        float delta = Gdx.graphics.e();
        int length = stage.f.length;
        for (int pointer = 0; pointer < length; pointer++) {
            com.badlogic.gdx.scenes.scene2d.b_2 overActor = stage.f[pointer];
            if (!stage.g_3[pointer]) {
                if (overActor != null) {
                    stage.f[pointer] = null;
                    stage.a(stage.e.a(stage.h[pointer], stage.i[pointer]));
                    f event = (f) be.b(f.class);
                    event.i = g.exit;
                    event.a = stage;
                    event.j = stage.e.d;
                    event.k = stage.e.e;
                    event.q = overActor;
                    event.l = pointer;
                    overActor.fire(event);
                    be.a(event);
                }
            } else {
                stage.f[pointer] = stage.a(overActor, stage.h[pointer], stage.i[pointer], pointer);
            }
        }
        int appType = Gdx.app.getType$2826c76();
        if (appType == com.badlogic.gdx.a_2.b || appType == com.badlogic.gdx.a_2.d || appType == com.badlogic.gdx.a_2.e) {
            stage.l_3 = stage.a(stage.l_3, stage.j, stage.k, -1);
        }
        stage.d.act(delta);

        // Draw the stage and, when enabled, its debug lines
        j drawStage = processor;
        com.badlogic.gdx.graphics.a_2 camera = drawStage.b.a;
        camera.a();
        if (drawStage.d.isVisible()) {
            d batch = drawStage.c;
            if (batch != null) {
                batch.a(camera.f);
                batch.a();
                drawStage.d.draw(batch, 1.0F);
                batch.b();
            }
            if (j.a) {
                if (drawStage.q == null) {
                    drawStage.q = new com.badlogic.gdx.graphics.glutils.t();
                    drawStage.q.e = true;
                }
                if (!drawStage.s && !drawStage.t && drawStage.u == Table.Debug.none) {
                    if (drawStage.r) {
                        drawStage.d.debugAll();
                    }
                } else {
                    drawStage.a(drawStage.e.a(Gdx.input.a(), Gdx.input.b()));
                    com.badlogic.gdx.scenes.scene2d.b_2 actor = drawStage.a(drawStage.e.d, drawStage.e.e);
                    if (actor == null) {
                        return;
                    }
                    if (drawStage.t && actor.parent != null) {
                        actor = actor.parent;
                    }
                    if (drawStage.u == Table.Debug.none) {
                        actor.setDebug(true);
                    } else {
                        for (; actor != null && !(actor instanceof Table); actor = actor.parent) {}
                        if (actor == null) {
                            return;
                        }
                        ((Table) actor).debug(drawStage.u);
                    }
                    if (drawStage.r && actor instanceof e) {
                        ((e) actor).debugAll();
                    }
                    drawStage.a(drawStage.d, actor);
                }
                Gdx.gl.glEnable(3042);
                drawStage.q.a(drawStage.b.a.f);
                com.badlogic.gdx.graphics.glutils.t shapes = drawStage.q;
                if (!shapes.e) {
                    throw new IllegalStateException("autoShapeType must be true to use this method.");
                }
                shapes.a(com.badlogic.gdx.graphics.glutils.u.Line);
                drawStage.d.drawDebug(drawStage.q);
                drawStage.q.a();
            }
        }
    }
}
