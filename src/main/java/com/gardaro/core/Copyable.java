package com.gardaro.core;

/**
 * Makes a fresh instance for a new entity. Agents, components, behaviours, states and transitions
 * are copied from a template each time an entity is built.
 */
public interface Copyable {

    Object copy();
}
