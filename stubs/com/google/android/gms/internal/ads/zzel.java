// Stand-in for the Google Mobile Ads SDK's internal zzel: an event handed to each listener.
package com.google.android.gms.internal.ads;

public interface zzel {
    void zza(Object listener);
}
