/*
 * Abstract path segment kind whose constructor passes a null location upward.
 */
package com.charleskorn.kaml;

public abstract class YamlPathSegment$ListEntry extends YamlPathSegment {
    protected YamlPathSegment$ListEntry() {
        super(null);
    }
}
