package com.gardaro.core;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.registry.Registry;
import com.gardaro.registry.Saveable;

public final class EventRouter {

    Registry registry = new Registry();

    public final void register(Saveable saveable) {
        for (String key : (Iterable<String>) saveable.getKeys()) {
            if (registry.byKey.containsKey(key)) {
                ((Array) registry.byKey.get(key)).add(saveable);
                continue;
            }
            Array listeners = new Array();
            listeners.add(saveable);
            registry.byKey.put(key, listeners);
        }
        registry.registered.add(saveable);
    }

    public final void dispatch(String key, String event, ObjectMap description) {
        if (registry.byKey.containsKey(key)) {
            for (Saveable saveable : (Iterable<Saveable>) (Array) registry.byKey.get(key)) {
                saveable.onEvent(event, description);
            }
        }
    }

    public final void unregister(Saveable saveable) {
        for (String key : (Iterable<String>) saveable.getKeys()) {
            if (registry.byKey.containsKey(key)) {
                ((Array) registry.byKey.get(key)).removeValue(saveable, true);
            }
        }
        registry.registered.remove(saveable);
    }
}
