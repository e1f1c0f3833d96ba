// Stand-in for Google Play services' internal appset.zzo: the binder the app set service answers
// through; it holds the task to complete.
package com.google.android.gms.internal.appset;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzo extends Binder {
    public final TaskCompletionSource zza;

    public zzo(TaskCompletionSource source) {
        this.zza = source;
    }
}
