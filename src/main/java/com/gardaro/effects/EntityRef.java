/*
 * Component that empties the entity set of the EntityList stored under its key in its owner's
 * components, both on update and on each handled message; the component under that key must be an
 * EntityList or the cast fails.
 */
package com.gardaro.effects;

import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

/**
 * Component that acts on the EntityList behavior stored under its key.
 */
public final class EntityRef extends ComponentBase {
    String key;

    public EntityRef(String key) {
        this.key = key;
    }

    @Override
    public final void update() {
        ((EntityList) this.owner.components.get(this.key)).entities.clear();
    }

    @Override
    public final void handle(PrefabModel message) {
        ((EntityList) this.owner.components.get(this.key)).entities.clear();
    }

    @Override
    public final Object copy() {
        return new EntityRef(this.key);
    }

}
