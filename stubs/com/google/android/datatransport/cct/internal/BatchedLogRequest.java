// Stand-in for Google datatransport's BatchedLogRequest: the log requests sent in one upload.
package com.google.android.datatransport.cct.internal;

import java.util.List;

public final class BatchedLogRequest {
    public final List<Object> zza;

    public BatchedLogRequest(List<Object> logRequests) {
        this.zza = logRequests;
    }
}
