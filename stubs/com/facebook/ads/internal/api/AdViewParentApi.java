// Stand-in for Facebook Audience Network's AdViewParentApi: what an ad view passes to its parent.
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
    void onConfigurationChanged(Configuration configuration);
}
