// Stand-in for the Google Mobile Ads SDK's internal zzabz: the FLAC stream info a frame header is
// checked against.
package com.google.android.gms.internal.ads;

public final class zzabz {
    /** Largest block size in samples. */
    public final int zzb;
    /** Sample rate in Hz. */
    public final int zze;
    /** Sample-rate key of the frame header (0 to 11) that stands for zze. */
    public final int zzf;
    /** Channel count. */
    public final int zzg;
    /** Bits-per-sample key of the frame header. */
    public final int zzi;

    public zzabz(int maxBlockSize, int sampleRate, int sampleRateKey, int channels, int bitsPerSampleKey) {
        this.zzb = maxBlockSize;
        this.zze = sampleRate;
        this.zzf = sampleRateKey;
        this.zzg = channels;
        this.zzi = bitsPerSampleKey;
    }
}
