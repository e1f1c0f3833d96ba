// Stand-in for the dagger Factory repackaged in Google's datatransport runtime: a provider.
package com.google.android.datatransport.runtime.dagger.internal;

import javax.inject.Provider;

public interface Factory<T> extends Provider<T> {
}
