package com.charleskorn.kaml;

/**
 * One step of a YamlPath. Each kind of step extends this class; the location may be null.
 */
public abstract class YamlPathSegment {
    private final Location location;

    protected YamlPathSegment(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return this.location;
    }
}
