package com.priroria.calculator.promo;

import android.app.Activity;

// PLACEHOLDER (build issue): replaced by the home-screen issue.
public class PromoHelper {
    public static void showPromoDialog(Activity activity) {
    }
}
