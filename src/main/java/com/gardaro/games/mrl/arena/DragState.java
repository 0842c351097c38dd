package com.gardaro.games.mrl.arena;

import com.badlogic.gdx.math.aj;

/**
 * One per dragging pointer. It is returned to dragPool on touch up and reused by obtainDrag.
 */
public final class DragState {
    final MirrorInputController controller;
    MirrorEntity entity;
    aj startPosition;
    aj dragPosition;

    public DragState(MirrorInputController controller, MirrorEntity entity, aj startPosition) {
        this.controller = controller;
        this.dragPosition = new aj();
        this.entity = entity;
        this.startPosition = new aj(startPosition);
    }
}
