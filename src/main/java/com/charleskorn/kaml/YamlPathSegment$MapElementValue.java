/*
 * Abstract path segment kind whose constructor passes a null location upward.
 */
package com.charleskorn.kaml;

public abstract class YamlPathSegment$MapElementValue extends YamlPathSegment {
    protected YamlPathSegment$MapElementValue() {
        super(null);
    }
}
