// Stand-in for Google Play Billing's internal zzaf: an immutable list (zzj copies a collection).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

public final class zzaf extends AbstractList<Object> {
    private final Object[] zza;

    private zzaf(Object[] items) {
        this.zza = items;
    }

    public static zzaf zzj(Collection<?> items) {
        return new zzaf(items.toArray());
    }

    @Override
    public Object get(int index) {
        return zza[index];
    }

    @Override
    public int size() {
        return zza.length;
    }
}
