// Stand-in for the Google Mobile Ads SDK's internal zzbae: a message with one number (field 1),
// written in the protocol-buffer wire format.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

public final class zzbae {
    private long value;

    public static zzgtv zzg$1() {
        return new zzgtv(new zzbae());
    }

    public static void zzs(zzbae message, long value) {
        message.value = value;
    }

    public byte[] zzax() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (value != 0) {
            out.write(0x08);
            long rest = value;
            while ((rest & ~0x7fL) != 0) {
                out.write((int) (rest & 0x7f) | 0x80);
                rest >>>= 7;
            }
            out.write((int) rest);
        }
        return out.toByteArray();
    }
}
