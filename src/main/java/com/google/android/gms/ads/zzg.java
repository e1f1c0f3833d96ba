package com.google.android.gms.ads;


import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.ads.zzabz;
import com.google.android.gms.internal.ads.zzbej;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.internal.ads.zzfb;
import com.google.android.gms.internal.ads.zzfk;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class zzg {
    public static final Feature zza = new Feature("additional_video_csi");
    public static final Feature[] zzb = {zza};

    /**
     * Copies in 1024-byte chunks until read returns -1, then returns the total. Example: reads of
     * 1024, 1024 and 452 give 2500. With close true, both streams are closed in finally even when
     * read or write throws.
     */
    public static long copyStream(InputStream inputStream, OutputStream outputStream, boolean close) throws IOException {
        long total = 0;
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer, 0, 1024);
                if (read == -1) {
                    return total;
                }
                total += read;
                outputStream.write(buffer, 0, read);
            }
        } finally {
            if (close) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
    }

    /**
     * Null is ignored and IOException from close is swallowed. Other exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Codes 1-5 and 8-15 map to fixed counts. Codes 6 and 7 take zzl or zzp from data plus one, so
     * zzl returning 99 gives 100. Code 0 and anything above 15 give -1, which zzc rejects.
     */
    public static int zza(int code, zzfb data) {
        switch (code) {
            case 1:
                return 192;
            case 2:
                return 576;
            case 3:
                return 1152;
            case 4:
                return 2304;
            case 5:
                return 4608;
            case 6:
                return data.zzl() + 1;
            case 7:
                return data.zzp() + 1;
            case 8:
                return 256;
            case 9:
                return 512;
            case 10:
                return 1024;
            case 11:
                return 2048;
            case 12:
                return 4096;
            case 13:
                return 8192;
            case 14:
                return 16384;
            case 15:
                return 32768;
            default:
                return -1;
        }
    }

    public static boolean zzc(zzfb data, zzabz streamInfo, int marker, TextKt$Text$1 result) {
        int start = data.zzc;
        long header = data.zzt();
        // The bits from position 16 up must equal marker. The lowest of them decides whether the
        // number read below is used as-is or multiplied by streamInfo.zzb.
        long markerBits = header >>> 16;
        if (markerBits != marker) {
            return false;
        }
        boolean variableBlockSize = (markerBits & 1) == 1;
        int channelKey = (int) ((header >> 4) & 15);
        // Keys 0-7 must equal zzg minus one. Keys 8-10 pass only when zzg is 2, and keys 11-15
        // always fail.
        if (channelKey <= 7) {
            if (channelKey != streamInfo.zzg - 1) {
                return false;
            }
        } else {
            if (channelKey > 10 || streamInfo.zzg != 2) {
                return false;
            }
        }
        // Key 0 matches any zzi. Any other key must equal zzi exactly.
        int depthKey = (int) ((header >> 1) & 7);
        if (depthKey != 0 && depthKey != streamInfo.zzi) {
            return false;
        }
        if ((header & 1) == 1) {
            return false;
        }
        long number;
        try {
            // zzv signals a malformed value with NumberFormatException, which is treated as a
            // mismatch rather than propagated.
            number = data.zzv();
        } catch (NumberFormatException unused) {
            return false;
        }
        if (!variableBlockSize) {
            // Example: number 3 with zzb 4096 stores 12288.
            number *= streamInfo.zzb;
        }
        // result is written before the remaining checks, so it can change even when the method
        // returns false.
        result.$overrideColorOrUnspecified = number;
        int blockSize = zza((int) ((header >> 12) & 15), data);
        if (blockSize == -1 || blockSize > streamInfo.zzb) {
            return false;
        }
        int rateKey = (int) ((header >> 8) & 15);
        // Key 0 skips this check, and keys 1-11 must equal zzf. Key 12 compares zzl times 1000
        // with zze. Keys 13 and 14 compare zzp, times 10 for key 14, and key 15 fails.
        if (rateKey != 0) {
            if (rateKey <= 11) {
                if (rateKey != streamInfo.zzf) {
                    return false;
                }
            } else {
                int sampleRate = streamInfo.zze;
                if (rateKey == 12) {
                    if (data.zzl() * 1000 != sampleRate) {
                        return false;
                    }
                } else {
                    if (rateKey > 14) {
                        return false;
                    }
                    int zzp = data.zzp();
                    if (rateKey == 14) {
                        zzp *= 10;
                    }
                    if (zzp != sampleRate) {
                        return false;
                    }
                }
            }
        }
        int expected = data.zzl();
        // end is read after zzl, so the loop below covers everything from start up to, but not
        // including, the value just read.
        int end = data.zzc;
        byte[] bytes = data.zzb;
        // Table-driven checksum over the header bytes, excluding the checksum byte itself.
        int checksum = 0;
        for (int position = start; position < end - 1; position++) {
            checksum = zzfk.zzo[checksum ^ (bytes[position] & 0xff)];
        }
        return expected == checksum;
    }

    /**
     * Logs through zzcat.zze only while the zzbej.zzb flag reads true.
     */
    public static void zza(String message) {
        if (((Boolean) zzbej.zzb.zze()).booleanValue()) {
            zzcat.zze(message);
        }
    }
}
