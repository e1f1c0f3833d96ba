// Stand-in for Google Play services' TelemetryData: a count of telemetry records, as a parcel.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class TelemetryData implements Parcelable {
    public final int zaa;

    public TelemetryData(int count) {
        this.zaa = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(zaa);
    }
}
