/*
 * Chooses between the AdMob and Audience Network SDKs for banner, interstitial, rewarded and
 * native ads, using settings read through an AdsPref, and hands the work to the Admob and Facebook
 * helper classes. Loading and showing are separate steps. The show methods first check static ad
 * slots and report notLoaded when both slots for that format are null. Callers learn the outcome
 * through AdCallBack, getting notLoaded when ads are off or nothing is ready and onDismiss after
 * an ad closes, so follow-up actions such as finishing an activity belong in both methods.
 */
package com.priroria.calculator.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priroria.calculator.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdCode {

    /**
     * These are matched with contains() against the primary or backup setting strings, so a
     * setting naming both networks resolves by the order of each method's if chain, and that order
     * differs between methods.
     */
    public static String ADMOB = "admob";
    public static String FACEBOOK = "facebook";

    public static final boolean LOCAL_AD_IN_DEBUG = true;

    public static int SwipeCounter;

    public static final String TAG = "adsDebugMode";

    /**
     * Static slots shared by every screen of the app; a null slot is read as "no ad ready" for
     * that network.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    public static RewardedVideoAd fRewarded, fb_rewarded;
    public static RewardedAd admob_rewarded;
    public static InterstitialAd fInterstitial;


    /**
     * Clears the container, then asks the primary network for a rectangle banner, testing AdMob
     * before Audience Network; nothing is added when ads or banners are disabled.
     */
    public static void showRectBanner(Activity activity, LinearLayout linearLayout) {
        // Any exception from clearing the container is swallowed, so the settings check still
        // runs.
        try {
            linearLayout.removeAllViews();
        } catch (Exception e) {

        }

        // A new AdsPref is built on each call, and nothing in this class keeps settings between
        // calls.
        AdsPref adsPref = new AdsPref(activity);

        if (adsPref.getAdStatus() && adsPref.isBannerAd()) {

            if (adsPref.getPrimaryAds().contains(ADMOB)) {
                Admob.setBannerRect(activity, linearLayout, true);
            } else if (adsPref.getPrimaryAds().contains(FACEBOOK)) {
                Facebook.setBannerRect(activity, linearLayout, true);
            }

        } else {
            Log.d(TAG, "showBanner: Disable");
        }
    }

    /**
     * Reads the backup network setting, not the primary one, and prefers an Audience Network
     * standard banner, falling back to an AdMob rectangle.
     */
    public static void showRectBannerTop(Activity activity, LinearLayout linearLayout) {
        try {
            linearLayout.removeAllViews();
        } catch (Exception e) {

        }

        AdsPref adsPref = new AdsPref(activity);

        if (adsPref.getAdStatus() && adsPref.isBannerAd()) {

            if (adsPref.getBackupAds().contains(FACEBOOK)) {

                Facebook.setBanner(activity, linearLayout, true);

            } else if (adsPref.getBackupAds().contains(ADMOB)) {
                Admob.setBannerRect(activity, linearLayout, true);
            }

        } else {
            Log.d(TAG, "showBanner: Disable");
        }
    }

    /**
     * Standard banner from the primary network, with Audience Network tested before AdMob, the
     * reverse of showRectBanner.
     */
    public static void showBanner(Activity activity, LinearLayout linearLayout) {

        try {
            linearLayout.removeAllViews();
        } catch (Exception e) {

        }

        AdsPref adsPref = new AdsPref(activity);

        if (adsPref.getAdStatus() && adsPref.isBannerAd()) {
            Log.d(TAG, "showBanner: Enable");

            if (adsPref.getPrimaryAds().contains(FACEBOOK)) {

                Facebook.setBanner(activity, linearLayout, true);

            } else if (adsPref.getPrimaryAds().contains(ADMOB)) {
                Admob.setBanner(activity, linearLayout, true);
            }

        } else {
            Log.d(TAG, "showBanner: Disable");
        }
    }

    /*
     *
     *  Interstitial Load
     *
     * */
    public static void loadInterAds(Activity activity, String adType) {

        // A non-null adType overrides the primary network setting, and null falls back to it.
        // Audience Network is tested first, so an adType containing both names loads from Audience
        // Network.
        AdsPref adsPref = new AdsPref(activity);

        if (adsPref.getAdStatus() && adsPref.isInterAd()) {

            if (adType != null) {

                if (adType.contains(FACEBOOK)) {
                    Facebook.loadInterAds(activity, true);
                } else if (adType.contains(ADMOB)) {
                    Admob.loadInterAds(activity, true);
                }
            } else {

                if (adsPref.getPrimaryAds().contains(FACEBOOK)) {
                    Facebook.loadInterAds(activity, true);
                } else if (adsPref.getPrimaryAds().contains(ADMOB)) {
                    Admob.loadInterAds(activity, true);
                }
            }

        }
    }

    /*
     *
     *  Interstitial Show
     *
     * */
    public static void showIntWithLoader(final Activity activity, final AdCallBack callBack) {

        // Shows the interstitial after a one-second non-cancelable progress dialog, but only when
        // at least one interstitial slot is filled; when ads are off or nothing is loaded,
        // notLoaded is reported at once.
        AdsPref adsPref = new AdsPref(activity);

        if (adsPref.getAdStatus() && adsPref.isInterAd()) {

            try {

                // Either network's slot being non-null counts as ready; showIntAds decides later
                // which network actually shows.
                if (fInterstitial == null && mInterstitialAd == null) {
                    callBack.notLoaded();
                } else {

                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage("Ads Showing Please Wait...");
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();

                    // Posted to the main looper: after 1000 ms the dialog is dismissed first and
                    // the ad shown second, so the dialog does not sit over the ad.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        progressDialog.dismiss();
                        showIntAds(activity, callBack);
                    }, 1000);

                }
            } catch (Exception e) {
                // If the dialog step throws, the same null check is repeated and the ad is shown
                // without the delay.
                if (fInterstitial == null && mInterstitialAd == null) {
                    callBack.notLoaded();
                } else {
                    showIntAds(activity, callBack);
                }
            }

        } else {
            callBack.notLoaded();
        }
    }

    /**
     * Back-press helper: the activity finishes whether or not an ad appears, and when one does,
     * only after it is dismissed.
     */
    public static void showIntWithLoaderOnBack(final Activity activity) {
        showIntWithLoader(activity, new AdCallBack() {
            @Override
            public void notLoaded() {
                activity.finish();
            }

            @Override
            public void onDismiss() {
                activity.finish();
            }
        });
    }

    /**
     * Shared counter for showIntWithCounter; it starts at 1 and goes back to 1 whenever the
     * threshold is passed.
     */
    public static int clicks = 1;

    /*
     *
     *  Interstitial Show
     *
     * */
    public static void showIntWithCounter(final Activity activity, final AdCallBack callBack) {

        AdsPref adsPref = new AdsPref(activity);

        // With a counter setting of 3, calls with clicks 1, 2 and 3 only increment and report
        // notLoaded. The fourth call sees 4 > 3, resets to 1 and tries an ad, so an ad is
        // attempted on every fourth call.
        if (clicks > adsPref.getInterstitialCounter()) {

            // The reset happens before the ad checks, so a disabled or unloaded ad still uses up
            // this cycle's attempt.
            clicks = 1;

            if (adsPref.getAdStatus() && adsPref.isInterAd()) {


                try {

                    if (fInterstitial == null && mInterstitialAd == null) {
                        callBack.notLoaded();
                    } else {

                        ProgressDialog progressDialog = new ProgressDialog(activity);
                        progressDialog.setMessage("Ads Showing Please Wait...");
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();

                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            progressDialog.dismiss();
                            showIntAds(activity, callBack);
                        }, 1000);

                    }
                } catch (Exception e) {
                    if (fInterstitial == null && mInterstitialAd == null) {
                        callBack.notLoaded();
                    } else {
                        showIntAds(activity, callBack);
                    }
                }

            } else {
                callBack.notLoaded();
            }

        } else {
            // Below the threshold the caller still gets notLoaded, so its follow-up runs without
            // an ad.
            clicks++;
            callBack.notLoaded();
        }
    }

    /**
     * Tries the primary network's interstitial and, if that reports notLoaded, tries the other
     * network, so the caller's notLoaded fires only after both fail. If the primary setting names
     * neither network, no callback is invoked.
     */
    public static void showIntAds(final Activity activity, AdCallBack callBack) {

        AdsPref adsPref = new AdsPref(activity);


        if (adsPref.getAdStatus() || adsPref.isInterAd()) {

            if (adsPref.getPrimaryAds().contains(FACEBOOK)) {
                Facebook.showInt(activity, new AdCallBack() {
                    @Override
                    public void notLoaded() {
                        // AdMob is tried only after Audience Network reports it has nothing to
                        // show.
                        Admob.showInt(activity, new AdCallBack() {
                            @Override
                            public void notLoaded() {

                                callBack.notLoaded();
                            }

                            @Override
                            public void onDismiss() {
                                callBack.onDismiss();
                            }
                        }, true);
                    }

                    @Override
                    public void onDismiss() {
                        callBack.onDismiss();
                    }
                }, true);
            } else if (adsPref.getPrimaryAds().contains(ADMOB)) {
                // With AdMob as primary, Audience Network becomes the fallback, and both outcomes
                // are forwarded to the caller's callback unchanged.
                Admob.showInt(activity, new AdCallBack() {
                    @Override
                    public void notLoaded() {

                        Facebook.showInt(activity, new AdCallBack() {
                            @Override
                            public void notLoaded() {
                                callBack.notLoaded();
                            }

                            @Override
                            public void onDismiss() {
                                callBack.onDismiss();
                            }
                        }, true);

                    }

                    @Override
                    public void onDismiss() {
                        callBack.onDismiss();
                    }
                }, true);
            }

        }
    }


/*
*
*  Rewarded Video Ads Load
*
* */

    public static RewardedAd rewardedAd;

    /**
     * Preloads a rewarded ad from the primary network only; nothing falls back to the other
     * network at load time.
     */
    public static void loadRewarded(Activity activity) {

        AdsPref adsPref = new AdsPref(activity);

        if (adsPref.getAdStatus() && adsPref.isRewardedAd()) {

            if (adsPref.getPrimaryAds().contains(FACEBOOK)) {
                Facebook.loadRewardedAd(activity, true);
            } else if (adsPref.getPrimaryAds().contains(ADMOB)) {
                Admob.loadRewardedAd(activity, true);
            }

        }

    }

    /**
     * Unlike showRewarded, this loads a fresh rewarded ad and shows it as soon as it arrives, with
     * a non-cancelable progress dialog up during the load. Every path through it dismisses the
     * dialog before calling back, so the callback runs with the dialog gone.
     */
    public static void loadAndShow(Activity activity, AdCallBack adCallBack) {

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Ads loading Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();


        AdsPref adsPref = new AdsPref(activity);

        if (adsPref.getAdStatus() && adsPref.isRewardedAd()) {

            // Only the primary network is tried here; a failed load is reported as notLoaded
            // without falling back.
            if (adsPref.getPrimaryAds().contains(FACEBOOK)) {


                // The Audience Network SDK is initialized on each call, before the ad object is
                // created.
                AudienceNetworkAds.initialize(activity);
                // Stored in the static fb_rewarded, which the listener checks when the ad loads
                // and clears when it closes.
                fb_rewarded = new RewardedVideoAd(activity, adsPref.getFacebookRewarded());
                RewardedVideoAdListener listener = new RewardedVideoAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {

                        progressDialog.dismiss();
                        adCallBack.notLoaded();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Rewarded video ad is now loaded and ready to be displayed

                        progressDialog.dismiss();

                        // An ad can still be unusable after onAdLoaded, so one that is not loaded
                        // or has been invalidated is reported as notLoaded instead of shown.
                        if (fb_rewarded == null || !fb_rewarded.isAdLoaded()) {
                            adCallBack.notLoaded();
                        } else if (fb_rewarded.isAdInvalidated()) {
                            adCallBack.notLoaded();
                        } else {

                            // Show the ad

                            fb_rewarded.show();

                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Rewarded Video ad clicked
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Rewarded Video ad impression
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                        // Rewarded Video View Complete - the video has been played to the end.

                    }

                    @Override
                    public void onRewardedVideoClosed() {
                        // The Rewarded Video ad was closed

                        fb_rewarded = null;

                        // Closing is reported as onDismiss whether or not onRewardedVideoCompleted
                        // fired, so the caller gets the same signal for a full view and an early
                        // close.
                        adCallBack.onDismiss();

                    }
                };

                fb_rewarded.loadAd(
                        fb_rewarded.buildLoadAdConfig()
                                .withAdListener(listener)
                                .build());


            } else if (adsPref.getPrimaryAds().contains(ADMOB)) {

                AdRequest adRequest = new AdRequest.Builder().build();

                // The load is asynchronous; the callback either shows the ad at once or reports
                // notLoaded.
                RewardedAd.load(activity, adsPref.getAdmobRewarded(), adRequest,
                        new RewardedAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                                progressDialog.dismiss();

                                // Cleared on failure so no ad from an earlier call stays in the
                                // slot.
                                admob_rewarded = null;
                                adCallBack.notLoaded();
                            }

                            @Override
                            public void onAdLoaded(@NonNull RewardedAd ad) {

                                progressDialog.dismiss();

                                admob_rewarded = ad;
                                // The reward listener is empty, so earning the reward is not
                                // reported separately, and the caller only hears of dismissal or
                                // failure.
                                admob_rewarded.show(activity, rewardItem -> {

                                });

                                // Both outcomes clear admob_rewarded so a shown ad is not reused;
                                // a failed show maps to notLoaded.
                                admob_rewarded.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();

                                        admob_rewarded = null;
                                        adCallBack.onDismiss();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);

                                        admob_rewarded = null;
                                        adCallBack.notLoaded();
                                    }
                                });
                            }
                        });
            } else {
                // A primary setting naming neither network still closes the dialog and reports
                // notLoaded.
                progressDialog.dismiss();
                adCallBack.notLoaded();
            }

        } else {
            progressDialog.dismiss();
            adCallBack.notLoaded();
        }
    }

    /**
     * Asks the user in an AlertDialog before showing a rewarded ad from the static slots. Choosing
     * Cancel only closes the dialog and calls neither callback method, so the caller's flow stops
     * there.
     */
    public static void showRewarded(Activity activity, AdCallBack adCallBack) {

        AdsPref adsPref = new AdsPref(activity);


        new AlertDialog.Builder(activity).setTitle("Watch video ads to unlock this wallpaper to save and set.")
                .setPositiveButton("Watch & Unlock", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        if (adsPref.getAdStatus() && adsPref.isRewardedAd()) {

                            try {

                                // When both rewarded slots are null, notLoaded is reported right
                                // after the user agrees.
                                if (fRewarded == null && rewardedAd == null) {
                                    adCallBack.notLoaded();
                                } else {

                                    ProgressDialog progressDialog = new ProgressDialog(activity);
                                    progressDialog.setMessage("Ads Showing Please Wait...");
                                    progressDialog.setCancelable(false);
                                    progressDialog.setCanceledOnTouchOutside(false);
                                    progressDialog.show();

                                    // The same one-second progress pause as the interstitial path
                                    // runs before the show.
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                        progressDialog.dismiss();
                                        showRewardedAd(activity, adCallBack);
                                    }, 1000);

                                }
                            } catch (Exception e) {
                                if (fRewarded == null && rewardedAd == null) {
                                    adCallBack.notLoaded();
                                } else {
                                    showRewardedAd(activity, adCallBack);
                                }
                            }

                        } else {
                            adCallBack.notLoaded();
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Rewarded counterpart of showIntAds: primary network first, the other network on notLoaded,
     * and no callback if the primary setting names neither.
     */
    private static void showRewardedAd(Activity activity, AdCallBack adCallBack) {
        AdsPref adsPref = new AdsPref(activity);


        if (adsPref.getAdStatus() || adsPref.isRewardedAd()) {

            if (adsPref.getPrimaryAds().contains(FACEBOOK)) {
                Facebook.showRew(activity, new AdCallBack() {
                    @Override
                    public void notLoaded() {

                        Admob.showRewarded(activity, new AdCallBack() {
                            @Override
                            public void notLoaded() {

                                adCallBack.notLoaded();
                            }

                            @Override
                            public void onDismiss() {
                                adCallBack.onDismiss();
                            }
                        }, true);

                    }

                    @Override
                    public void onDismiss() {

                        adCallBack.onDismiss();

                    }
                }, true);
            } else if (adsPref.getPrimaryAds().contains(ADMOB)) {
                Admob.showRewarded(activity, new AdCallBack() {
                    @Override
                    public void notLoaded() {

                        Facebook.showRew(activity, new AdCallBack() {
                            @Override
                            public void notLoaded() {
                                adCallBack.notLoaded();
                            }

                            @Override
                            public void onDismiss() {
                                adCallBack.onDismiss();
                            }
                        }, true);

                    }

                    @Override
                    public void onDismiss() {

                        adCallBack.onDismiss();

                    }
                }, true);

            }

        }
    }

    /*
     *
     *  Native Ads
     *
     * */

    public static class AdsHolder extends RecyclerView.ViewHolder {

        /**
         * Views of one native-ad row; their visibility is what loadNativeAd checks before loading.
         */
        public FrameLayout adsLayout;

        public RelativeLayout noAdsLayout;
        public NativeAdLayout facebookNativeLayout;


        public AdsHolder(View itemView) {
            super(itemView);
            adsLayout = itemView.findViewById(R.id.native_frame);
            noAdsLayout = itemView.findViewById(R.id.rlNoadView);
            facebookNativeLayout = itemView.findViewById(R.id.native_ad_container);
        }
    }

    /**
     * Loads a native ad from the primary network into the row's layouts and passes empty
     * callbacks, so the caller gets no outcome.
     */
    public static void loadNativeAd(
            final FrameLayout adsLayout,
            final RelativeLayout noAdsLayout,
            final NativeAdLayout facebookNativeLayout,
            final Activity activity) {

        Log.d(TAG, "loadNativeAd: enter");

        // All three conditions must hold, so the call does nothing when the AdMob frame or native
        // container is VISIBLE or the placeholder is GONE.
        if (adsLayout.getVisibility() != View.VISIBLE &&
                noAdsLayout.getVisibility() != View.GONE &&
                facebookNativeLayout.getVisibility() != View.VISIBLE) {

            AdsPref adsPref = new AdsPref(activity);

            Log.d(TAG, "loadNativeAd: started");

            if (adsPref.getAdStatus() && adsPref.isNativeAd()) {

                Log.d(TAG, "loadNativeAd: ENABLED");

                if (adsPref.getPrimaryAds().contains(FACEBOOK)) {
                    Facebook.loadNativeAd(adsLayout, noAdsLayout, facebookNativeLayout, activity, true, new NativeCallBack() {
                        @Override
                        public void onLoaded() {

                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                    Log.d(TAG, "loadNativeAd: FACEBOOK");
                } else if (adsPref.getPrimaryAds().contains(ADMOB)) {
                    Log.d(TAG, "loadNativeAd: ADMOB");
                    Admob.loadNativeAd(adsLayout, noAdsLayout, facebookNativeLayout, activity, true, new NativeCallBack() {
                        @Override
                        public void onLoaded() {

                        }

                        @Override
                        public void onFailed() {

                        }
                    });
                }

            } else {
                Log.d(TAG, "loadNativeAd: DISABLE");
            }

        }

    }


    /**
     * Variant of loadNativeAd that reports through callBack and lets adType choose the network.
     * adType is compared with equals, unlike the contains used for settings, so only the exact
     * strings in FACEBOOK or ADMOB select a network. Any other non-null value loads nothing and
     * calls nothing.
     */
    public static void loadNativeAdCall(
            final FrameLayout adsLayout,
            final RelativeLayout noAdsLayout,
            final NativeAdLayout facebookNativeLayout,
            final Activity activity, NativeCallBack callBack, String adType) {

        Log.d(TAG, "loadNativeAd: enter");

        if (adsLayout.getVisibility() != View.VISIBLE &&
                noAdsLayout.getVisibility() != View.GONE &&
                facebookNativeLayout.getVisibility() != View.VISIBLE) {

            AdsPref adsPref = new AdsPref(activity);

            Log.d(TAG, "loadNativeAd: started");


            if (adsPref.getAdStatus() && adsPref.isNativeAd()) {

                Log.d(TAG, "loadNativeAd: ENABLED");
                if (adType != null) {

                    if (adType.equals(FACEBOOK)) {
                        Facebook.loadNativeAd(adsLayout, noAdsLayout, facebookNativeLayout, activity, false, callBack);
                        Log.d(TAG, "loadNativeAd: FACEBOOK");
                    } else if (adType.equals(ADMOB)) {
                        Log.d(TAG, "loadNativeAd: ADMOB");
                        Admob.loadNativeAd(adsLayout, noAdsLayout, facebookNativeLayout, activity, false, callBack);
                    }
                } else {

                    if (adsPref.getPrimaryAds().contains(FACEBOOK)) {
                        Facebook.loadNativeAd(adsLayout, noAdsLayout, facebookNativeLayout, activity, false, callBack);
                        Log.d(TAG, "loadNativeAd: FACEBOOK");
                    } else if (adsPref.getPrimaryAds().contains(ADMOB)) {
                        Log.d(TAG, "loadNativeAd: ADMOB");
                        Admob.loadNativeAd(adsLayout, noAdsLayout, facebookNativeLayout, activity, false, callBack);
                    }

                }

            } else {
                Log.d(TAG, "loadNativeAd: DISABLE");
                // Disabled ads are reported as onFailed, but when the visibility check above fails
                // the method returns without any callback.
                callBack.onFailed();
            }

        }

    }


}
