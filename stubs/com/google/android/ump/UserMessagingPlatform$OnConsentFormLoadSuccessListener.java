// Stand-in for the UMP SDK's UserMessagingPlatform.OnConsentFormLoadSuccessListener.
package com.google.android.ump;

public interface UserMessagingPlatform$OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm consentForm);
}
