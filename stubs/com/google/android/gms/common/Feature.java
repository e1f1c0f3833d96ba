// Stand-in for Google Play services' Feature: a named optional feature of a service.
package com.google.android.gms.common;

public class Feature {
    public final String zza;

    public Feature(String name) {
        this.zza = name;
    }
}
