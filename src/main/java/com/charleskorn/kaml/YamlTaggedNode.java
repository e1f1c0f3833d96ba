/*
 * Wraps a YAML node with a tag string and reuses the inner node's path instead of holding its own.
 * Equality and hashing use both the tag and the inner node. withPath relocates the inner node and
 * rewraps it with the same tag, so the wrapper's path always matches the inner node's path.
 */
package com.charleskorn.kaml;

import kotlin.jvm.internal.Intrinsics;

public final class YamlTaggedNode extends YamlNode {
    public final String tag;
    public final YamlNode innerNode;

    public YamlTaggedNode(String tag, YamlNode innerNode) {
        // Reading innerNode's path here means a null innerNode throws before any field is set.
        super(innerNode.getPath());
        this.tag = tag;
        this.innerNode = innerNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YamlTaggedNode)) {
            return false;
        }
        YamlTaggedNode other = (YamlTaggedNode) obj;
        return Intrinsics.areEqual(this.tag, other.tag) && Intrinsics.areEqual(this.innerNode, other.innerNode);
    }

    @Override
    public final int hashCode() {
        // Hash is tag hash times 31 plus inner node hash, the same scheme that equals relies on.
        return this.innerNode.hashCode() + (this.tag.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "tagged '" + this.tag + "': " + this.innerNode;
    }

    @Override
    public final YamlNode withPath(YamlPath yamlPath) {
        // Relocates the inner node first, so the new wrapper's constructor picks up the new path
        // from it.
        YamlNode node = this.innerNode.withPath(yamlPath);
        return new YamlTaggedNode(this.tag, node);
    }
}
