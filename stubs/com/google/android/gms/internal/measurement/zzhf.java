// Stand-in for Google Analytics for Firebase's internal zzhf: a settings content provider to read
// (zzc the resolver, zzd its address, zza the key and value columns).
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class zzhf {
    public static final String[] zza = {"key", "value"};
    public final ContentResolver zzc;
    public final Uri zzd;

    public zzhf(ContentResolver resolver, Uri uri) {
        this.zzc = resolver;
        this.zzd = uri;
    }
}
