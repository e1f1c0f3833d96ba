// Stand-in for the Google Mobile Ads SDK's internal zzabn: a media input with a read position
// and a peek position ahead of it.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface zzabn {
    /** Reads up to length bytes; -1 at the end. */
    int zza(byte[] buffer, int offset, int length) throws IOException;

    /** Peeks up to length bytes; -1 at the end. */
    int zzb(byte[] buffer, int offset, int length) throws IOException;

    /** Peek position. */
    long zzd();

    /** Length of the input. */
    long zze();

    /** Read position. */
    long zzf();

    void zzg(int length) throws IOException;

    void zzh(byte[] buffer, int offset, int length) throws IOException;

    void zzi(byte[] buffer, int offset, int length) throws IOException;

    /** Moves the peek position back to the read position. */
    void zzj();

    void zzk(int length) throws IOException;

    boolean zzm(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;

    boolean zzn(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;
}
