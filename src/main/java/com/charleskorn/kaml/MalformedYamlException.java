/*
 * Signals a YAML error with a message and a document path, and passes no cause.
 */
package com.charleskorn.kaml;

public final class MalformedYamlException extends YamlException {
    public MalformedYamlException(String message, YamlPath path, int flags) {
        super(message, path, null);
    }
}
