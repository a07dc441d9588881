// Stand-in for the User Messaging Platform SDK's ConsentInformation, which isn't served here:
// the consent state of this app's user. There is no consent server, so an update answers at once
// that no consent is required and no form is available.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {

    /** Consent states: before an update, none needed, one needed. */
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;

        private ConsentStatus() {
        }
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    private int status = ConsentStatus.UNKNOWN;

    ConsentInformation() {
    }

    /** Answers through the success listener, at once, that no consent is required. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        status = ConsentStatus.NOT_REQUIRED;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public int getConsentStatus() {
        return status;
    }
}
