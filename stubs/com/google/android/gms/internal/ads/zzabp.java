// Stand-in for the Google Mobile Ads SDK's internal zzabp: where a media reader sends its tracks
// and seek map.
package com.google.android.gms.internal.ads;

public interface zzabp {
    void zzD();

    void zzO(zzacm seekMap);

    zzacs zzw(int id, int type);
}
