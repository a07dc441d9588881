/*
 * Callback that native ad loaders use to report a load's success or failure.
 */
package com.priroria.calculator.ads;

public interface NativeCallBack {
    void onLoaded();
    void onFailed();
}
