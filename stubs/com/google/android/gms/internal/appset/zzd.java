// Stand-in for Google Play services' internal appset.zzd: the client bound to the app set service.
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.internal.GmsClient;

public abstract class zzd extends GmsClient {
}
