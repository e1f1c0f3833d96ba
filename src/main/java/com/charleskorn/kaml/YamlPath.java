package com.charleskorn.kaml;

import java.util.List;

/**
 * Where a node sits in a document: the segments from the root down to it. Paths with the same
 * segments are equal.
 */
public final class YamlPath {
    public final List<YamlPathSegment> segments;

    public YamlPath(List<YamlPathSegment> segments) {
        this.segments = segments;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof YamlPath && segments.equals(((YamlPath) obj).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return "YamlPath(segments=" + segments + ")";
    }
}
