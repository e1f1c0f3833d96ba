// Stand-in for Google Play services' BaseGmsClient: a client bound to a service of Play services.
// getService answers the connected service's interface; getRemoteService asks for it.
package com.google.android.gms.common.internal;

import java.util.Collections;
import java.util.Set;

public abstract class BaseGmsClient {
    public BaseGmsClient$BaseOnConnectionFailedListener zzx;

    public abstract Object getService();

    public abstract void getRemoteService(Object accountAccessor, Set scopes);

    public Set getScopes() {
        return Collections.emptySet();
    }
}
