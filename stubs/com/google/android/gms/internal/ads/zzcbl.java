// Stand-in for the Google Mobile Ads SDK's internal zzcbl: a future that zzd completes.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class zzcbl extends CompletableFuture<Object> {
    public boolean zzd(Object value) {
        return complete(value);
    }
}
