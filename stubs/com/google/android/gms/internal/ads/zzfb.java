// Stand-in for the Google Mobile Ads SDK's internal zzfb: a byte array read from a position,
// big-endian.
package com.google.android.gms.internal.ads;

public final class zzfb {
    public final byte[] zzb;
    /** Read position. */
    public int zzc;

    public zzfb(byte[] data) {
        this.zzb = data;
    }

    /** Unsigned byte. */
    public int zzl() {
        return zzb[zzc++] & 0xff;
    }

    /** Unsigned 16-bit value. */
    public int zzp() {
        return (zzl() << 8) | zzl();
    }

    /** Unsigned 32-bit value. */
    public long zzt() {
        return ((long) zzp() << 16) | zzp();
    }

    /** A number coded like a UTF-8 character (1 to 7 bytes), as FLAC frame headers carry it. */
    public long zzv() {
        int first = zzb[zzc] & 0xff;
        int length = 0;
        while (length < 8 && (first & (0x80 >> length)) != 0) {
            length++;
        }
        if (length == 1 || length > 7) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + first);
        }
        if (length == 0) {
            length = 1;
        }
        long value = length == 1 ? first : first & (0x7f >> length);
        for (int i = 1; i < length; i++) {
            int next = zzb[zzc + i] & 0xff;
            if ((next & 0xc0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + next);
            }
            value = (value << 6) | (next & 0x3f);
        }
        zzc += length;
        return value;
    }
}
