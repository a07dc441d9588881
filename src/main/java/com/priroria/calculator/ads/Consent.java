package com.priroria.calculator.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * GDPR consent through the User Messaging Platform: asks for the consent state and shows the
 * consent form only when one is required and available. Failures are logged and the screen goes on.
 */
public class Consent {

    ConsentInformation consentInformation;

    public void setGDPR(Activity activity) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity, params, () -> {
            if (consentInformation.isConsentFormAvailable()) {
                loadForm(activity);
            }
        }, formError -> Log.d("adsDebugMode", "consent update failed: " + formError.getMessage()));
    }

    private void loadForm(Activity activity) {
        UserMessagingPlatform.loadConsentForm(activity, consentForm -> {
            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                consentForm.show(activity, formError -> Log.d("adsDebugMode", "consent form closed"));
            }
        }, formError -> Log.d("adsDebugMode", "consent form failed: " + formError.getMessage()));
    }
}
