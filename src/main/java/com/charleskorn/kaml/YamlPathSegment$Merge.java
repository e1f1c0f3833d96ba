/*
 * Abstract path segment kind whose constructor passes a null location upward.
 */
package com.charleskorn.kaml;

public abstract class YamlPathSegment$Merge extends YamlPathSegment {
    protected YamlPathSegment$Merge() {
        super(null);
    }
}
