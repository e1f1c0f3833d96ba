// Stand-in for Google Analytics for Firebase's internal zzlh: the measurement service side (zzn
// its core, zzaB its worker). Analytics keeps nothing: upload results are only logged.
package com.google.android.gms.measurement.internal;

import android.os.AsyncTask;
import android.util.Log;

import java.util.Map;

public class zzlh {
    public zzgd zzn;
    private final Worker worker = new Worker();

    public Worker zzaB() {
        return worker;
    }

    public void zzI(String appId, int status, Throwable error, byte[] response, Map headers) {
        Log.d("FA", "Upload for " + appId + " answered " + status, error);
    }

    /** Runs tasks one after another off the calling thread. */
    public static final class Worker {
        public void zzp(Runnable task) {
            AsyncTask.SERIAL_EXECUTOR.execute(task);
        }
    }
}
