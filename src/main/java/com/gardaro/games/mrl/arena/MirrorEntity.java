/*
 * Pairs a touched entity with its touchable tag value, which tick and touchUp switch on.
 */
package com.gardaro.games.mrl.arena;

import com.gardaro.core.Entity;

final class MirrorEntity {

    public Entity body;
    public String type;


    public MirrorEntity(Entity body, String type) {
        this.body = body;
        this.type = type;
    }

}
