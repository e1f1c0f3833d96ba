// Stand-in for the Google Mobile Ads SDK's internal zzabc: a media input over bytes in memory.
// The "fully" calls fail with EOFException when the input ends inside them, or answer false when
// allowEndOfInput is set and the input had already ended.
package com.google.android.gms.internal.ads;

import java.io.EOFException;
import java.io.IOException;

/**
 * Reads from a byte array held whole in memory, so zze always gives its length. Reading moves both
 * positions, peeking moves only the peek position, and zzj pulls peek back to read. The fully
 * calls throw EOFException when bytes run out partway, and give false only with allowEndOfInput
 * and no byte left.
 */
public class zzabc implements zzabn {
    private final byte[] data;
    private int position;
    private int peekPosition;

    public zzabc(byte[] data) {
        this.data = data;
    }

    private boolean check(int from, int length, boolean allowEndOfInput) throws IOException {
        if (from + length <= data.length) {
            return true;
        }
        if (allowEndOfInput && from == data.length) {
            return false;
        }
        throw new EOFException();
    }

    private void moveTo(int newPosition) {
        position = newPosition;
        peekPosition = Math.max(peekPosition, position);
    }

    @Override
    public int zza(byte[] buffer, int offset, int length) {
        int count = Math.min(length, data.length - position);
        if (count <= 0) {
            return length == 0 ? 0 : -1;
        }
        System.arraycopy(data, position, buffer, offset, count);
        moveTo(position + count);
        return count;
    }

    @Override
    public int zzb(byte[] buffer, int offset, int length) {
        int count = Math.min(length, data.length - peekPosition);
        if (count <= 0) {
            return length == 0 ? 0 : -1;
        }
        System.arraycopy(data, peekPosition, buffer, offset, count);
        peekPosition += count;
        return count;
    }

    @Override
    public long zzd() {
        return peekPosition;
    }

    @Override
    public long zze() {
        return data.length;
    }

    @Override
    public long zzf() {
        return position;
    }

    @Override
    public void zzg(int length) throws IOException {
        zzl(length, false);
    }

    @Override
    public void zzh(byte[] buffer, int offset, int length) throws IOException {
        zzm(buffer, offset, length, false);
    }

    @Override
    public void zzi(byte[] buffer, int offset, int length) throws IOException {
        zzn(buffer, offset, length, false);
    }

    @Override
    public void zzj() {
        peekPosition = position;
    }

    @Override
    public void zzk(int length) throws IOException {
        zzo(length);
    }

    /** Skips length bytes. */
    public boolean zzl(int length, boolean allowEndOfInput) throws IOException {
        if (!check(position, length, allowEndOfInput)) {
            return false;
        }
        moveTo(position + length);
        return true;
    }

    @Override
    public boolean zzm(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!check(position, length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, position, buffer, offset, length);
        moveTo(position + length);
        return true;
    }

    @Override
    public boolean zzn(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!check(peekPosition, length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, peekPosition, buffer, offset, length);
        peekPosition += length;
        return true;
    }

    /** Moves the peek position on by length bytes. */
    public void zzo(int length) throws IOException {
        check(peekPosition, length, false);
        peekPosition += length;
    }
}
