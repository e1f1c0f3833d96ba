/*
 * Abstract path segment kind whose constructor passes a null location upward.
 */
package com.charleskorn.kaml;

public abstract class YamlPathSegment$AliasReference extends YamlPathSegment {
    protected YamlPathSegment$AliasReference() {
        super(null);
    }
}
