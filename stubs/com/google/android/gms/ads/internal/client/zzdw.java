// Stand-in for the Google Mobile Ads SDK's internal zzdw: an ad request being built.
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;

public final class zzdw {
    /** Network extras, by adapter class name. */
    public final Bundle zzb = new Bundle();
    /** Test device ids. */
    public final HashSet<String> zzd = new HashSet<>();
    /** Neighbouring content URLs. */
    public final ArrayList<String> zzi = new ArrayList<>();
}
