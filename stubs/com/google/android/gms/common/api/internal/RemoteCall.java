// Stand-in for Google Play services' RemoteCall: a call run on a connected client, completing the
// task source it is given.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.internal.GmsClient;

public interface RemoteCall {
    void accept(GmsClient client, Object taskCompletionSource) throws RemoteException;
}
