// Stand-in for the holder the shrinker named androidx.compose.material.TextKt$Text$1 (no such
// class in Compose): zzg.zzc writes the first sample number of a FLAC frame into it.
package com.google.android.gms.ads;

public final class TextKt$Text$1 {
    public long $overrideColorOrUnspecified;
}
