// Stand-in for the User Messaging Platform SDK's ConsentForm, which isn't served here: the form
// that asks the user for consent. No stand-in form is ever loaded; showing one closes it at once.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    ConsentForm() {
    }

    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        onDismissed.onConsentFormDismissed(null);
    }
}
