/*
 * Abstract path segment kind whose constructor passes a null location upward.
 */
package com.charleskorn.kaml;

public abstract class YamlPathSegment$Error extends YamlPathSegment {
    protected YamlPathSegment$Error() {
        super(null);
    }
}
