/*
 * Abstract path segment kind whose constructor passes a null location upward.
 */
package com.charleskorn.kaml;

public abstract class YamlPathSegment$MapElementKey extends YamlPathSegment {
    protected YamlPathSegment$MapElementKey() {
        super(null);
    }
}
