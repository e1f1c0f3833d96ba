// Stand-in for Google Play services' GmsClient: a BaseGmsClient of the public API.
package com.google.android.gms.common.internal;

public abstract class GmsClient extends BaseGmsClient {
}
