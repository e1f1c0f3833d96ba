// Stand-in for the Google Mobile Ads SDK's internal zzacm: a media stream's seek map.
package com.google.android.gms.internal.ads;

public interface zzacm {
}
