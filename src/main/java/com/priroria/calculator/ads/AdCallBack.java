/*
 * Reports an ad attempt's outcome: nothing shown, or ad closed.
 */
package com.priroria.calculator.ads;

public interface AdCallBack {

    public void notLoaded();
    public void onDismiss();
}
