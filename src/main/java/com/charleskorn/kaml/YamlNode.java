/*
 * Abstract YAML tree node with a final path; subclasses produce relocated copies through withPath.
 */
package com.charleskorn.kaml;

public abstract class YamlNode {
    public final YamlPath path;

    public YamlNode(YamlPath path) {
        this.path = path;
    }

    public YamlPath getPath() {
        return this.path;
    }

    public abstract YamlNode withPath(YamlPath yamlPath);
}
