/*
 * Immutable value that pairs an address string with a prefix length. Both equals and hashCode
 * compare the two fields, so instances with equal text and prefix work as the same key in hash
 * maps and sets.
 */
package com.github.kr328.clash.service.util;

import kotlin.jvm.internal.Intrinsics;

public final class IPNet {
    public final String ip;
    public final int prefix;

    public IPNet(String ip, int prefix) {
        this.ip = ip;
        this.prefix = prefix;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IPNet(ip=").append(this.ip).append(", prefix=").append(this.prefix).append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IPNet)) {
            return false;
        }
        IPNet ipNet = (IPNet)other;
        if (!Intrinsics.areEqual(this.ip, ipNet.ip)) {
            return false;
        }
        return this.prefix == ipNet.prefix;
    }

    @Override
    public int hashCode() {
        // Example: prefix 24 gives ip.hashCode() * 31 + 24. A null ip makes this throw
        // NullPointerException, although equals accepts a null ip through areEqual.
        return this.ip.hashCode() * 31 + this.prefix;
    }
}
