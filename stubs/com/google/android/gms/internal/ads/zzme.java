// Stand-in for the Google Mobile Ads SDK's internal zzme: a player listener told an int state.
package com.google.android.gms.internal.ads;

public interface zzme {
    void zzh(int state);
}
