// Stand-in for the Google Mobile Ads SDK's internal zzecp: the owner of the offline signal store.
package com.google.android.gms.internal.ads;

public class zzecp extends zzcbs {
    public zzecp(Object settings) {
        super(settings);
    }
}
