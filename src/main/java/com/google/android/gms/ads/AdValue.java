/*
 * Multi-purpose holder whose behaviour depends on the int mode zza, with zzb as an untyped payload
 * and zzc as a long. When zzb holds a zzabn source, the read, peek and skip calls forward to it,
 * and the three long getters subtract zzc, so the source reads as if it began at offset zzc. The
 * zzabp calls forward in the same way. In mode 4 zzb is a list of zzgv items scanned for a
 * content-length header, and in mode 6 zzb is a pending exception with zzc as its deadline. Each
 * constructor fixes the payload type that later casts expect.
 */
package com.google.android.gms.ads;

import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import androidx.core.util.Preconditions;

import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.internal.ads.zzabc;
import com.google.android.gms.internal.ads.zzabn;
import com.google.android.gms.internal.ads.zzabp;
import com.google.android.gms.internal.ads.zzacm;
import com.google.android.gms.internal.ads.zzacs;
import com.google.android.gms.internal.ads.zzaee;
import com.google.android.gms.internal.ads.zzbae;
import com.google.android.gms.internal.ads.zzcbs;
import com.google.android.gms.internal.ads.zzecp;
import com.google.android.gms.internal.ads.zzel;
import com.google.android.gms.internal.ads.zzfgu;
import com.google.android.gms.internal.ads.zzgtv;
import com.google.android.gms.internal.ads.zzgv;
import com.google.android.gms.internal.ads.zzme;
import com.google.android.gms.internal.ads.zzq;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AdValue implements zzel, zzabn, zzabp, zzfgu {
    public int zza;
    public Object zzb;
    public long zzc;

    /**
     * Leaves zzb null and zzc zero, so any method that casts zzb and calls through it fails until
     * zzb is assigned.
     */
    public AdValue() {
        this.zza = 0;
    }

    @Override
    public final void zzD() {
        ((zzabp) this.zzb).zzD();
    }

    @Override
    public final void zzO(zzacm original) {
        // The delegate receives a zzaee built from this object and original, with original passed
        // twice, rather than original itself.
        zzaee wrapper = new zzaee(this, original, original);
        ((zzabp) this.zzb).zzO(wrapper);
    }

    @Override
    public final int zza(byte[] buffer, int offset, int length) throws IOException {
        return ((zzabn) this.zzb).zza(buffer, offset, length);
    }

    @Override
    public final int zzb(byte[] buffer, int offset, int length) {
        throw null;
    }

    /**
     * True only when zzb is a non-null String and zzc is zero or more. Any other non-null type in
     * zzb throws ClassCastException.
     */
    public final boolean zzc() {
        String str = (String) this.zzb;
        return str != null && this.zzc >= 0;
    }

    @Override
    public final int zzc$1() {
        throw null;
    }

    @Override
    public final long zzd() {
        // Example: with zzc 100, a delegate value of 250 comes back as 150. zze and zzf apply the
        // same shift.
        return ((zzabn) this.zzb).zzd() - this.zzc;
    }

    @Override
    public final long zze() {
        return ((zzabn) this.zzb).zze() - this.zzc;
    }

    @Override
    public final long zzf() {
        return ((zzabn) this.zzb).zzf() - this.zzc;
    }

    /**
     * This override and the next three cast the source further to zzabc, passing false where that
     * method takes a flag. A zzabn that is not a zzabc throws ClassCastException.
     */
    @Override
    public final void zzg(int length) throws IOException {
        ((zzabc) ((zzabn) this.zzb)).zzl(length, false);
    }

    @Override
    public final void zzh(byte[] buffer, int offset, int length) throws IOException {
        ((zzabc) ((zzabn) this.zzb)).zzm(buffer, offset, length, false);
    }

    @Override
    public final void zzi(byte[] buffer, int offset, int length) throws IOException {
        ((zzabc) ((zzabn) this.zzb)).zzn(buffer, offset, length, false);
    }

    @Override
    public final void zzj() {
        ((zzabn) this.zzb).zzj();
    }

    @Override
    public final void zzk(int length) throws IOException {
        ((zzabc) ((zzabn) this.zzb)).zzo(length);
    }

    @Override
    public final boolean zzm(byte[] buffer, int offset, int length, boolean flag) throws IOException {
        return ((zzabn) this.zzb).zzm(buffer, offset, length, flag);
    }

    @Override
    public final boolean zzn(byte[] buffer, int offset, int length, boolean flag) throws IOException {
        return ((zzabn) this.zzb).zzn(buffer, offset, length, flag);
    }

    @Override
    public final zzacs zzw(int id, int type) {
        return ((zzabp) this.zzb).zzw(id, type);
    }

    public AdValue(int type) {
        this.zza = type;
        // Mode 6 starts with no pending exception and deadline -1. Every other mode gets an empty
        // ArrayList, which the mode-4 scan in zza() iterates.
        if (type == 6) {
            this.zzb = null;
            this.zzc = -1L;
        } else {
            this.zzb = new ArrayList();
        }
    }

    @Override
    public final Object zza_3(Object obj) {
        zzcbs owner = (zzecp) this.zzb;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // zzb must hold a zzecp and obj a SQLiteDatabase. The database is written only when zzQ on
        // the owner's zza returns false, and the method always returns null.
        if (!((zzj) (com.google.android.gms.ads.internal.util.zzg) owner.zza).zzQ()) {
            long value = this.zzc;
            // Packs zzc into a zzbae through the zzgtv builder, serializes it to bytes, and hands
            // the database, zzc and those bytes to zzq.
            zzgtv builder = zzbae.zzg$1();
            builder.zzap();
            zzbae.zzs((zzbae) builder.zza, value);
            byte[] bytes = ((zzbae) builder.zzal()).zzax();
            zzq.zzg(database, false, false);
            zzq.zzd(database, value, bytes);
        }
        return null;
    }

    @Override
    public final void zza(Object obj) {
        ((zzme) obj).zzh(this.zza);
    }

    // Keeps the largest content-length value seen and drops the processed entries.
    public final long zza() {
        switch (this.zza) {
            case 4:
                // Keys are matched case-insensitively, and null keys never match. Example: values
                // "120" then "300" leave zzc at 300. A non-numeric first value or an empty list
                // raises a RuntimeException, and that entry is skipped.
                Iterator iterator = ((ArrayList) this.zzb).iterator();
                while (iterator.hasNext()) {
                    Iterator entries = ((zzgv) iterator.next()).zze().entrySet().iterator();
                    while (entries.hasNext()) {
                        Map.Entry entry = (Map.Entry) entries.next();
                        try {
                            if ("content-length".equalsIgnoreCase((String) entry.getKey())) {
                                this.zzc = Math.max(this.zzc, Long.parseLong((String) ((List) entry.getValue()).get(0)));
                            }
                        } catch (RuntimeException unused) {
                        }
                    }
                    // Each item is removed once scanned, so a later call sees only items added
                    // since. zzc still keeps the maximum across calls.
                    iterator.remove();
                }
                return this.zzc;
            default:
                return this.zzc;
        }
    }

    /**
     * Sets nothing, so zza is 0, zzb null and zzc 0.
     */
    public AdValue(int first, int second) {
    }

    // Holds the first exception and rethrows it, with later ones suppressed, once 100 ms have passed.
    public final void zzb(Exception exc) {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (((Exception) this.zzb) == null) {
                this.zzb = exc;
                this.zzc = elapsedRealtime + 100;
            }
            // Example: a first exception at 1000 ms sets the deadline to 1100. A different
            // exception at 1050 returns and is discarded. One at 1120 is attached to the first,
            // and the first is thrown. Clearing zzb before the throw lets the next exception open
            // a new window.
            if (elapsedRealtime >= this.zzc) {
                Exception previous = (Exception) this.zzb;
                // Skipping the identity case avoids suppressing an exception into itself.
                // addSuppressed is reached by reflection with failures ignored, so the first
                // exception is thrown even when attaching fails.
                if (previous != exc) {
                    try {
                        Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(previous, exc);
                    } catch (Exception unused) {
                    }
                }
                Exception pending = (Exception) this.zzb;
                this.zzb = null;
                throw pending;
            }
        } catch (Throwable th) {
            sneakyThrow(th);
            throw null;
        }
    }

    /**
     * The unchecked generic cast rethrows any throwable, checked ones included, without declaring
     * it. The caller's throw null is therefore never reached.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public AdValue(long value, Object target, int type) {
        this.zza = type;
        this.zzc = value;
        this.zzb = target;
    }

    /**
     * checkArgument throws IllegalArgumentException unless the source's zzf is at least offset, so
     * zzf() minus zzc starts out non-negative.
     */
    public AdValue(zzabn source, long offset) {
        this.zza = 2;
        this.zzb = source;
        Preconditions.checkArgument(source.zzf() >= offset);
        this.zzc = offset;
    }

    public AdValue(Object target, long value, int type) {
        this.zza = type;
        this.zzb = target;
        this.zzc = value;
    }
}
