// Stand-in for the Google Mobile Ads SDK's internal zzfgu: a function over one value (zzc$1 is
// declared by AdValue's merged roles; nothing here calls it).
package com.google.android.gms.internal.ads;

public interface zzfgu {
    Object zza_3(Object input);

    int zzc$1();
}
