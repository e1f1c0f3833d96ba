package com.charleskorn.kaml;

/**
 * Base of the errors raised while reading YAML: a message, the path where it happened and an
 * optional cause.
 */
public class YamlException extends RuntimeException {
    public final YamlPath path;

    public YamlException(String message, YamlPath path, Throwable cause) {
        super(message, cause);
        this.path = path;
    }

    public YamlPath getPath() {
        return this.path;
    }
}
