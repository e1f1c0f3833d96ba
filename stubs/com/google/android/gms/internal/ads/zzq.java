// Stand-in for the Google Mobile Ads SDK's internal zzq: the offline signal table.
package com.google.android.gms.internal.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class zzq {
    /** Makes sure the table exists (the one caller passes false for both flags). */
    public static void zzg(SQLiteDatabase database, boolean flag1, boolean flag2) {
        database.execSQL("CREATE TABLE IF NOT EXISTS offline_signal_statistics (timestamp INTEGER, serialized_proto_data BLOB)");
    }

    public static void zzd(SQLiteDatabase database, long timestamp, byte[] data) {
        ContentValues values = new ContentValues();
        values.put("timestamp", timestamp);
        values.put("serialized_proto_data", data);
        database.insert("offline_signal_statistics", null, values);
    }
}
