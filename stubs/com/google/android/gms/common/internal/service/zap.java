// Stand-in for Google Play services' internal service.zap: the client bound to the telemetry
// service.
package com.google.android.gms.common.internal.service;

import com.google.android.gms.common.internal.GmsClient;

public abstract class zap extends GmsClient {
}
