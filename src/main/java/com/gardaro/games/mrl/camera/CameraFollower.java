package com.gardaro.games.mrl.camera;

import com.badlogic.gdx.graphics.a_2;
import com.badlogic.gdx.math.aj;
import com.gardaro.b.render.Drawer;

public final class CameraFollower implements Drawer {
    public aj position = new aj();
    aj offset = new aj();

    // shifts the camera by the gap between its current point and position
    @Override
    public final void update(a_2 camera) {
        // offset is reused every frame so update allocates nothing; it is overwritten before it is
        // read.
        offset.a(camera.a.a,camera.a.b);
        camera.a(position.d - offset.d,position.e - offset.e);
    }
}
