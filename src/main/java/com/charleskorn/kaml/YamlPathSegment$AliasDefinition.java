/*
 * Path segment that pairs an alias name with a location. equals, hashCode and toString all use
 * both fields, so two segments with the same name and an equal location are interchangeable as map
 * or set keys.
 */
package com.charleskorn.kaml;

import kotlin.jvm.internal.Intrinsics;

public final class YamlPathSegment$AliasDefinition extends YamlPathSegment {
    public final String name;
    public final Location location;

    public YamlPathSegment$AliasDefinition(String name, Location location) {
        super(location);
        this.name = name;
        this.location = location;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YamlPathSegment$AliasDefinition)) {
            return false;
        }
        YamlPathSegment$AliasDefinition other = (YamlPathSegment$AliasDefinition) obj;
        // areEqual tolerates null fields, but hashCode does not, because it calls name.hashCode()
        // directly.
        return Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.location, other.location);
    }

    @Override
    public final Location getLocation() {
        return this.location;
    }

    @Override
    public final int hashCode() {
        // Hash is name hash times 31 plus location hash; both must be non-null here.
        return this.location.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AliasDefinition(name=" + this.name + ", location=" + this.location + ")";
    }
}
