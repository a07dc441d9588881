/*
 * Wraps the Audience Network SDK in static helpers that load banner, rectangle, interstitial,
 * rewarded and native ads, reading each placement id from AdsPref. Every loader attaches a
 * listener whose onError can hand the same containers to Admob when isNotBackup is true and the
 * stored backup network equals AdCode.ADMOB, passing false for that flag to the Admob call.
 * Interstitial and rewarded ads are stored in AdCode.fInterstitial and AdCode.fRewarded by the
 * load methods and later shown by showInt and showRew, so a load must finish before a show or the
 * caller gets notLoaded. The show methods store the caller's callback and reload flag in static
 * fields that the dismiss and close listeners read.
 */
package com.priroria.calculator.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroria.calculator.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.List;

public class Facebook {
    /**
     * Set by showInt; when true, dismissing the interstitial starts a new load and then clears the
     * flag.
     */
    static boolean isGlobalFANReload = false;
    /**
     * Set by showRew; when true, closing the rewarded video starts a new load. It is not cleared
     * there, so it keeps its value until the next showRew call overwrites it.
     */
    static boolean isGlobalFANReloadRew = false;

    /**
     * Starts the SDK before any ad object is built; any exception from initialization is swallowed
     * and the caller carries on.
     */
    private static void initialize(Context context){
        try {
            AudienceNetworkAds.initialize(context);
        }catch (Exception exception){
        }
    }

    /**
     * Adds a 50dp-high banner AdView to bannerContainer and loads it; success and errors are only
     * logged, apart from the optional Admob fallback.
     */
    public static void setBanner(Activity context, LinearLayout bannerContainer,boolean isNotBackup){
        initialize(context);
        AdsPref pref = new AdsPref(context);
        Log.d("adsDebugMode", "setBanner: banner ENTRY : " + pref.getFacebookBanner());
        AdView adView = new AdView(context, pref.getFacebookBanner(), AdSize.BANNER_HEIGHT_50);
        // The view is attached before loading, so on failure it stays in the container alongside
        // any Admob banner the fallback places there.
        bannerContainer.addView(adView);

        AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Only a primary attempt (isNotBackup true) falls back, and only when the stored
                // backup network equals AdCode.ADMOB; Admob receives false for the same flag.
                if (isNotBackup && pref.getBackupAds().equals(AdCode.ADMOB)) {
                    Admob.setBanner(context,bannerContainer,false);
                }

                Log.d("adsDebugMode", "onError: " + adError.getErrorMessage() + adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("adsDebugMode", "setBanner: banner loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        AdView.AdViewLoadConfig loadAdConfig =  adView.buildLoadAdConfig().withAdListener(listener).build();
        adView.loadAd(loadAdConfig);
    }

    /**
     * Same flow as setBanner but with a 250dp-high rectangle and no logging; it reuses the banner
     * placement id from AdsPref.
     */
    public static void setBannerRect(Activity context, LinearLayout bannerContainer,boolean isNotBackup){
        initialize(context);
        AdsPref pref = new AdsPref(context);
        AdView adView = new AdView(context, pref.getFacebookBanner(), AdSize.RECTANGLE_HEIGHT_250);
        bannerContainer.addView(adView);

        AdListener listener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (isNotBackup && pref.getBackupAds().equals(AdCode.ADMOB)) {
                    Admob.setBannerRect(context,bannerContainer,false);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        AdView.AdViewLoadConfig loadAdConfig =  adView.buildLoadAdConfig().withAdListener(listener).build();
        adView.loadAd(loadAdConfig);
    }

    /**
     * Creates a fresh interstitial in AdCode.fInterstitial, replacing any previous one, and starts
     * loading it; showInt later checks that field.
     */
    public static void loadInterAds(Activity activity,boolean isNotBackup){

        initialize(activity);
        AdsPref pref = new AdsPref(activity);

        AudienceNetworkAds.initialize(activity);
        AdCode.fInterstitial = new InterstitialAd(activity, pref.getFacebookInterstitial());
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Clearing the shared field first means a reload below installs a new object, and
                // showInt reports notLoaded until that ad finishes loading.
                AdCode.fInterstitial = null;
                if (isGlobalFANReload){
                    // The reload passes true, so the new load may again fall back to Admob
                    // whatever isNotBackup this load had.
                    loadInterAds(activity, true);
                    isGlobalFANReload = false;
                }

                // adCallBack is the callback stored by the most recent showInt call.
                adCallBack.onDismiss();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
               // Load failures reach no callback; only the optional Admob fallback runs.
               if (isNotBackup && pref.getBackupAds().equals(AdCode.ADMOB)) {
                    Admob.loadInterAds(activity,false);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        InterstitialAd.InterstitialAdLoadConfig loadAdConfig = AdCode.fInterstitial.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();

        AdCode.fInterstitial.loadAd(loadAdConfig);
    }

    /**
     * Mirrors loadInterAds for rewarded video, storing the ad in AdCode.fRewarded for showRew.
     */
    public static void loadRewardedAd(Activity activity,boolean isNotBackup) {
        initialize(activity);
        AdsPref pref = new AdsPref(activity);
        AudienceNetworkAds.initialize(activity);
        AdCode.fRewarded = new RewardedVideoAd(activity, pref.getFacebookRewarded());

        RewardedVideoAdListener listener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                if (isNotBackup && pref.getBackupAds().equals(AdCode.ADMOB)) {
                    Admob.loadRewardedAd(activity,false);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }

            @Override
            public void onRewardedVideoClosed() {
                // Reloads with the same isNotBackup value this load was given, then notifies the
                // callback stored by showRew.
                AdCode.fRewarded = null;
                if (isGlobalFANReloadRew) {
                    loadRewardedAd(activity, isNotBackup);
                }
                adRewCalls.onDismiss();
            }
        };


        AdCode.fRewarded.loadAd(
                AdCode.fRewarded.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }

    static AdCallBack adCallBack;
    public static AdCallBack adRewCalls;
    /**
     * Stores the callback and reload flag before checking, so the close listener in loadRewardedAd
     * uses these values. notLoaded is called when no ad exists, it has not finished loading, or
     * the SDK reports it invalidated; otherwise show() runs and the outcome arrives through
     * onRewardedVideoClosed.
     */
    public static void showRew(Activity activity, AdCallBack adCallsRew,boolean isGlobalReload){
        initialize(activity);
        isGlobalFANReloadRew = isGlobalReload;
        adRewCalls = adCallsRew;

        if (AdCode.fRewarded == null || !AdCode.fRewarded.isAdLoaded()) {
            adCallsRew.notLoaded();
        }else{
            if (AdCode.fRewarded.isAdInvalidated()) {
                adCallsRew.notLoaded();
            }else{
                AdCode.fRewarded.show();
            }
        }
    }

    /**
     * Same check order as showRew: a missing or unloaded interstitial, then an invalidated one,
     * yields notLoaded; otherwise show() runs and dismissal reaches the stored callback.
     */
    public static void showInt(Activity activity, AdCallBack adCallback,boolean isGlobalReload){
        initialize(activity);
        adCallBack = adCallback;
        isGlobalFANReload = isGlobalReload;
        if (AdCode.fInterstitial == null || !AdCode.fInterstitial.isAdLoaded()) {
            adCallback.notLoaded();
        }else{
            if (AdCode.fInterstitial.isAdInvalidated()) {
                adCallback.notLoaded();
            }else{
                AdCode.fInterstitial.show();
            }
        }
    }

    /**
     * Shows both the native layout and the placeholder while loading; on success the placeholder
     * is hidden, the ad is inflated into nativeLayout and callBack.onLoaded runs.
     */
    public static void loadNativeAd(FrameLayout frameLayout, RelativeLayout placeholder, NativeAdLayout nativeLayout, Activity context,boolean isNotBackup, NativeCallBack callBack){
        AdsPref pref = new AdsPref(context);
        nativeLayout.setVisibility(View.VISIBLE);
        placeholder.setVisibility(View.VISIBLE);

        initialize(context);
        NativeAd nativeAd = new NativeAd(context, pref.getFacebookNative());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("adsDebugMode", "onError: " + adError.getErrorCode());
                if (isNotBackup && pref.getBackupAds().equals(AdCode.ADMOB)) {
                    Admob.loadNativeAd(frameLayout,placeholder,nativeLayout,context,false, callBack);
                }
                // onFailed is called even when the Admob fallback has just been started, so the
                // caller gets it while a backup load may be under way.
                callBack.onFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores load events for any ad object other than the one created in this call.
                if (nativeAd != ad) {
                    return;
                }
                nativeLayout.setVisibility(View.VISIBLE);
                placeholder.setVisibility(View.GONE);
                inflateAd(nativeAd, nativeLayout,context);

                callBack.onLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        };

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    /**
     * Builds the native ad UI from the layout resource and binds it to nativeAd; any exception is
     * swallowed, which can leave the layout partly filled.
     */
    public static void inflateAd(NativeAd nativeAd, NativeAdLayout nativeAdLayout, Activity context) {

        try {
            // Detaches nativeAd from views it was registered with earlier, so the registration
            // below applies to the new view only.
            nativeAd.unregisterView();

            // Add the Ad view into the ad container.
            LayoutInflater inflater = context.getLayoutInflater();
            // Inflate the Ad view.
            View adView = inflater.inflate(R.layout.native_ad_item_facebook, nativeAdLayout, false);
            // Inflated with the parent's layout params but not attached, then added here, so
            // adView refers to the inflated item itself.
            nativeAdLayout.addView(adView);

            // Add the AdChoices icon
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
            // Clearing first leaves the options view as the container's single child at index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space in the layout when there is no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Only title, call-to-action button and icon go in the clickable list; body and
            // social-context texts are left out.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            clickableViews.add(nativeAdIcon);

            // Register the title, CTA button and icon to listen for clicks.
            nativeAd.registerViewForInteraction(
                    adView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
        }
        catch (Exception ex) {
        }
    }
}
