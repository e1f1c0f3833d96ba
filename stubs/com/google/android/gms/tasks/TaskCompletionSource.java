// Stand-in for Google Play services' TaskCompletionSource: the result of a task, set once.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public volatile Object zza;
    public volatile boolean zzb;

    public void setResult(Object result) {
        if (zzb) {
            throw new IllegalStateException("Task is already complete");
        }
        zza = result;
        zzb = true;
    }
}
