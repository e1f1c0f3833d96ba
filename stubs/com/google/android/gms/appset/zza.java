// Stand-in for Google Play services' appset.zza: the request parcel of an app set id call.
package com.google.android.gms.appset;

import android.os.Parcel;
import android.os.Parcelable;

public final class zza implements Parcelable {
    public final String zza;
    public final String zzb;

    public zza(String first, String second) {
        this.zza = first;
        this.zzb = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zza);
        dest.writeString(zzb);
    }
}
