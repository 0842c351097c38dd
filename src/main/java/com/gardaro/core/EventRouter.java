/*
 * Routes named events to listeners: register files a Saveable under each key its getSnapshot
 * yields and adds it to registry.updates, send calls save on the listeners filed under one key,
 * and unregister undoes both.
 */
package com.gardaro.core;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.registry.Registry;
import com.gardaro.registry.Saveable;

public final class EventRouter {

    Registry registry = new Registry();

    public final void register(Saveable saveable) {
        for (String key : (Iterable<String>) saveable.getSnapshot()) {
            // All listeners for a key share one Array; the first listener for a key creates it,
            // and registering the same listener twice files it twice.
            if (registry.objects.containsKey(key)) {
                ((Array) registry.objects.get(key)).add(saveable);
                continue;
            }
            Array listeners = new Array();
            listeners.add(saveable);
            registry.objects.put(key, listeners);
        }
        registry.updates.add(saveable);
    }

    public final void send(String key, String event, ObjectMap description) {
        // A key no listener was registered under is ignored.
        if (registry.objects.containsKey(key)) {
            for (Saveable saveable : (Iterable<Saveable>) (Array) registry.objects.get(key)) {
                saveable.save(event, description);
            }
        }
    }

    public final void unregister(Saveable saveable) {
        for (String key : (Iterable<String>) saveable.getSnapshot()) {
            // Removal is by identity and leaves the key's array in the map even when it ends up
            // empty.
            if (registry.objects.containsKey(key)) {
                ((Array) registry.objects.get(key)).removeValue(saveable, true);
            }
        }
        registry.updates.remove(saveable);
    }
}
