/*
 * Splash screen that fades a square logo in over a white background. The constructor loads the
 * texture, starts a tween from 0 to 1 on the sprite through the colour accessor, and lays the
 * sprite out. Each render call advances the tween by the time step and then draws. Dispose frees
 * the texture and batch.
 */
package com.gardaro.games.mrl.menu;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.gardaro.core.BaseScreen;
import com.gardaro.core.GameContext;
import com.gardaro.core.ScreenOwner;
import com.gardaro.core.TimeManager;
import com.gardaro.tween.accessors.SpriteColorAccessor;

public final class SplashScreen extends BaseScreen {

    String backgroundPath = "data/texture/bg/binarymonk_splash.png";
    String bellSoundPath = "data/audio/effects/bell.mp3";

    TweenManager tweenManager;
    Texture texture;
    Sprite logoSprite;


    SpriteBatch spriteBatch;

    private int screenWidth;

    public SplashScreen(ScreenOwner screenOwner) {
        super(screenOwner);
        tweenManager =
                new TweenManager();
        Tween.registerAccessor(Sprite.class, new SpriteColorAccessor());
        duration = new Float(3000).longValue();
        spriteBatch= new SpriteBatch();
        texture = new Texture(backgroundPath);
        logoSprite = new Sprite(texture);
        Tween.set(logoSprite, 0).target(0).start(tweenManager);
        // Tween type 0 of the registered accessor runs from the value set on the line above to 1
        // over 3 units of the step passed to update.
        Timeline.createSequence().push(Tween.to(logoSprite, 0, 3).target(1)).start(tweenManager);
        initialiseSprite();
    }

    protected void initialiseSprite() {
        screenWidth = GameContext.screen.getWidth();
        // The sprite is a square at 70% of the width; with width 1000 it is 700 by 700, and its x
        // is 500 - 350 = 150.
        logoSprite.setSize(screenWidth * .7f, screenWidth * .7f);
        // centre the sprite on the screen
        logoSprite.setX(screenWidth / 2 - logoSprite.getWidth() / 2);
        logoSprite.setY(GameContext.screen.getHeight() / 2 - logoSprite.getHeight() / 2);
        logoSprite.setColor(1, 1, 1, 1);
    }

    /**
     * Layout is computed once in the constructor, so a resize leaves the sprite at its old size
     * and position.
     */
    @Override public void resize(int width, int height) {
    }

    @Override public void dispose() {
        texture.dispose();
        spriteBatch.dispose();
    }


    @Override protected void render() {
        // 3042 = GL_BLEND
        Gdx.gl.glEnable(3042);
        Gdx.gl.glClearColor(1, 1, 1, 1);
        // 16384 = GL_COLOR_BUFFER_BIT
        Gdx.gl.glClear(16384);

        // The tween is advanced before drawing so the sprite is drawn with this frame's value.
        tweenManager.update((float) TimeManager.getStep());


        spriteBatch.enableBlending();

        spriteBatch.begin();
        logoSprite.draw(spriteBatch);
        spriteBatch.end();
    }


    @Override public void pause2() {

    }

    @Override public void resume2() {

    }
}
