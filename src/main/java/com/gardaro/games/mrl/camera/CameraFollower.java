package com.gardaro.games.mrl.camera;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.gardaro.b.render.Drawer;

public final class CameraFollower implements Drawer {
    public Vector2 position = new Vector2();
    Vector2 offset = new Vector2();

    // shifts the camera by the gap between its current point and position
    @Override
    public final void render(Camera camera) {
        // offset is reused every frame so update allocates nothing; it is overwritten before it is
        // read.
        offset.set(camera.position.x,camera.position.y);
        ((OrthographicCamera) camera).translate(position.x - offset.x,position.y - offset.y);
    }
}
