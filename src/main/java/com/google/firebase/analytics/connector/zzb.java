/*
 * Implements AnalyticsConnector with a shared instance in zza and a volatile zzc field; one
 * constructor only checks its argument.
 */
package com.google.firebase.analytics.connector;

import androidx.core.util.Preconditions;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.DeepRecursiveFunction;

public final class zzb implements AnalyticsConnector {

    public static volatile zzb zzc;
    public static final zzb zza = new zzb();

    public zzb(DeepRecursiveFunction function) {
        // A null function throws here.
        Preconditions.checkNotNull(function);
        new ConcurrentHashMap();
    }

    public zzb() {
    }
}
