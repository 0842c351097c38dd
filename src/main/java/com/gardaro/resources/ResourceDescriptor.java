/*
 * Pairs a resource type with its path; the empty constructor leaves both null.
 */
package com.gardaro.resources;

public final class ResourceDescriptor {

    public ResourceType type;
    public String path;

    public ResourceDescriptor() {
    }

    public ResourceDescriptor(ResourceType type, String path) {
        this.type = type;
        this.path = path;
    }
}
