package com.gardaro.core;

/**
 * The salt a checksum over stored data (the game's preferences) is taken with. It is a constant of
 * the program, so what the game stores verifies against it on every later run.
 */
public final class Secret {

    private final String value;

    public Secret(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
