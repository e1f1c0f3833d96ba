// Stand-in for the Google Mobile Ads SDK's internal zzgtv: the builder of a small message (zza).
package com.google.android.gms.internal.ads;

public class zzgtv {
    public Object zza;

    public zzgtv(Object message) {
        this.zza = message;
    }

    /** Makes zza ready to be changed; a message here is built only once, so nothing to copy. */
    public void zzap() {
    }

    public Object zzal() {
        return zza;
    }
}
