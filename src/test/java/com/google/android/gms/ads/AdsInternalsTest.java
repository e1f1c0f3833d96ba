/*
 * Runs under Robolectric with a plain Application and pins down, by their results, several
 * internal routines of the ads library. They cover a stream copy that closes its input only on
 * request and a FLAC block-size lookup. They also cover a frame-header check that yields the first
 * sample number, and a Content-Length maximum taken over a queue of response headers. The rest
 * cover a 100 ms window for repeated exceptions and the offset arithmetic of a reader wrapped
 * around a byte source.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.*;

import android.app.Application;

import com.google.android.gms.internal.ads.*;

import java.io.*;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsInternalsTest {
    @Test
    public void copyStreamClosesOnlyWhenAsked() throws Exception {
        byte[] data = new byte[2500];
        data[9] = 7;
        InputStream in = new BufferedInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The copied byte count is returned; with close false the input stays open, so the next
        // read gives -1 at the end instead of throwing.
        assertEquals(2500, zzg.copyStream(in, out, false));
        assertArrayEquals(data, out.toByteArray());
        assertEquals(-1, in.read());
        InputStream closed = new BufferedInputStream(new ByteArrayInputStream(data));
        zzg.copyStream(closed, out, true);
        // With close true the input is closed, and a BufferedInputStream throws IOException when
        // read after close.
        assertThrows(IOException.class, closed::read);
    }

    @Test
    public void blockSizeCodes() {
        // Code 10 gives 256 << (10 - 8) = 1024; code 6 reads one byte and adds 1 (0xFF + 1 = 256);
        // code 7 reads two bytes (0x0101 + 1 = 258); code 0 gives -1.
        assertEquals(1024, zzg.zza(10, null));
        assertEquals(256, zzg.zza(6, new zzfb(new byte[] {-1})));
        assertEquals(258, zzg.zza(7, new zzfb(new byte[] {1, 1})));
        assertEquals(-1, zzg.zza(0, null));
    }

    @Test
    public void flacFrameHeaderCheck() {
        // Fixed 4096-sample blocks, 44.1 kHz (key 9), stereo, 16 bit (key 4), frame 2, CRC-8 0xCC.
        zzabz info = new zzabz(4096, 44100, 9, 2, 4);
        TextKt$Text$1 sample = new TextKt$Text$1();
        // 0xc9 packs block-size code 12 (256 << 4 = 4096) with rate key 9, and 0x18 packs channel
        // code 1 with size key 4.
        byte[] header = {-1, (byte) 0xf8, (byte) 0xc9, 0x18, 0x02, (byte) 0xcc};
        assertTrue(zzg.zzc(new zzfb(header), info, 0xfff8, sample));
        // With fixed blocks the first sample number is frame × block size: 2 × 4096 = 8192.
        assertEquals(8192, sample.$overrideColorOrUnspecified);
        // A zeroed last byte no longer matches the CRC-8, so the same header now fails.
        header[5] = 0;
        assertFalse(zzg.zzc(new zzfb(header), info, 0xfff8, sample));
    }

    static zzgv response(String name, String value) {
        return new zzgv(Map.of(name, List.of(value)));
    }

    @Test
    public void contentLengthMaximum() {
        AdValue value = new AdValue(4);
        List<zzgv> responses = (List<zzgv>) value.zzb;
        responses.add(response("Content-Length", "120"));
        responses.add(response("content-length", "oops"));
        responses.add(response("Content-Type", "400"));
        // Names match in any case, the unparsable value and the other header are skipped, and the
        // queue is drained.
        assertEquals(120, value.zza());
        assertTrue(responses.isEmpty());
        responses.add(response("CONTENT-LENGTH", "80"));
        responses.add(response("content-length", "300"));
        // The largest length wins: 300 over 80.
        assertEquals(300, value.zza());
    }

    @Test
    public void exceptionWindowOf100Ms() {
        AdValue holder = new AdValue();
        Exception first = new Exception();
        Exception last = new Exception();
        holder.zzb(first);
        ShadowSystemClock.advanceBy(Duration.ofMillis(99));
        // A second exception 99 ms after the first neither throws nor gets attached.
        holder.zzb(new Exception());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        // At 100 ms the call throws the first exception with only the latest one suppressed; the
        // call after that does not throw.
        assertSame(first, assertThrows(Exception.class, () -> holder.zzb(last)));
        assertArrayEquals(new Throwable[] {last}, first.getSuppressed());
        holder.zzb(new Exception());
    }

    @Test
    public void offsetPositions() throws Exception {
        zzabc source = new zzabc(new byte[1000]);
        source.zzg(300);
        AdValue reader = new AdValue(source, 200);
        // Positions count from the offset: 300 - 200 = 100, and the length is 1000 - 200 = 800.
        assertEquals(100, reader.zzf());
        assertEquals(800, reader.zze());
        // Skipping 50 moves the second position to 150 while the first stays at 100.
        reader.zzk(50);
        assertEquals(150, reader.zzd());
        // Reading and peeking take the caller's offset and length.
        byte[] buffer = new byte[3];
        assertTrue(reader.zzm(buffer, 1, 2, false));
        assertEquals(102, reader.zzf());
        assertTrue(reader.zzn(buffer, 1, 2, false));
        assertEquals(152, reader.zzd());
        // An offset of 400, past the 300 the source was moved to, is refused.
        assertThrows(IllegalArgumentException.class, () -> new AdValue(source, 400));
    }
}
