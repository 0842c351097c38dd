/*
 * Per-pointer drag record: the piece held, the offset from the finger to the piece's centre
 * (copied, not shared), and the last cursor position that tick acted on.
 */
package com.gardaro.games.mrl.arena;

import com.badlogic.gdx.math.Vector2;

public final class DragState {
    final MirrorInputController controller;
    MirrorEntity entity;
    Vector2 startPosition;
    Vector2 dragPosition;

    public DragState(MirrorInputController controller, MirrorEntity entity, Vector2 startPosition) {
        this.controller = controller;
        this.dragPosition = new Vector2();
        this.entity = entity;
        this.startPosition = new Vector2(startPosition);
    }
}
