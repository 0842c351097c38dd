/*
 * Checks that EventRouter delivers each message to every registered listener whose snapshot keys
 * include the message's key, delivers a message with an unknown key to no one, and stops
 * delivering to a listener once it is unregistered. Each listener records the event name and the
 * message's n value.
 */
package com.gardaro.core;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.registry.Saveable;
import org.junit.Test;

public class EventRouterTest {

    /**
     * The router matches message keys against the keys this listener's getSnapshot returns.
     */
    static class Listener implements Saveable {
        final Array keys = new Array();
        final StringBuilder got = new StringBuilder();

        Listener(String... keys) {
            this.keys.addAll(keys);
        }

        @Override
        public void save(String event, ObjectMap message) {
            // A null message adds nothing after the name, so entries read as reached_baseline3 or
            // activate.
            got.append(event).append(message == null ? "" : message.get("n")).append(' ');
        }

        @Override
        public Array getSnapshot() {
            return keys;
        }
    }

    @Test
    public void messagesReachTheListenersOfTheirKeyOnlyUntilUnregistered() {
        EventRouter router = new EventRouter();
        Listener lives = new Listener("puzzle_message_group");
        Listener both = new Listener("puzzle_message_group", "UltimateButtonGroup");
        router.register(lives);
        router.register(both);

        ObjectMap message = new ObjectMap();
        message.put("n", 3);
        router.send("puzzle_message_group", "reached_baseline", message);
        router.send("UltimateButtonGroup", "activate", null);
        // No listener has this key, so neither listener's record may change.
        router.send("nobody", "lost", null);
        router.unregister(lives);
        router.send("puzzle_message_group", "level_up", null);

        // lives saw one message only: it does not listen on UltimateButtonGroup, and it was
        // unregistered before level_up.
        assertEquals("reached_baseline3 ", lives.got.toString());
        assertEquals("reached_baseline3 activate level_up ", both.got.toString());
    }
}
