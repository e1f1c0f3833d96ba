// Stand-in for the Google Mobile Ads SDK's internal zzgv: a network response with its headers.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;

public class zzgv {
    private final Map<String, List<String>> headers;

    public zzgv(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public Map<String, List<String>> zze() {
        return headers;
    }
}
