package com.priroria.calculator.ads;

import android.app.Activity;

// PLACEHOLDER (build issue): replaced by the home-screen issue.
public class Consent {
    public void setGDPR(Activity activity) {
    }
}
