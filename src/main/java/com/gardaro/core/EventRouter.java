package com.gardaro.core;

import com.badlogic.gdx.utils.ao;
import com.gardaro.registry.Registry;
import com.gardaro.registry.Saveable;

public final class EventRouter {

    Registry registry = new Registry();

    public final void register(Saveable saveable) {
        for (String key : (Iterable<String>) saveable.getKeys()) {
            if (registry.byKey.c(key)) {
                ((com.badlogic.gdx.utils.a_2) registry.byKey.a(key)).a(saveable);
                continue;
            }
            com.badlogic.gdx.utils.a_2 listeners = new com.badlogic.gdx.utils.a_2();
            listeners.a(saveable);
            registry.byKey.a(key, listeners);
        }
        registry.registered.a(saveable);
    }

    public final void dispatch(String key, String event, ao description) {
        if (registry.byKey.c(key)) {
            for (Saveable saveable : (Iterable<Saveable>) (com.badlogic.gdx.utils.a_2) registry.byKey.a(key)) {
                saveable.onEvent(event, description);
            }
        }
    }

    public final void unregister(Saveable saveable) {
        for (String key : (Iterable<String>) saveable.getKeys()) {
            if (registry.byKey.c(key)) {
                ((com.badlogic.gdx.utils.a_2) registry.byKey.a(key)).c(saveable, true);
            }
        }
        registry.registered.b(saveable);
    }
}
