package com.priroria.calculator.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priroria.calculator.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Static helpers for AdMob ads. The loaded interstitial and rewarded ads live in
 * AdCode.mInterstitialAd and AdCode.rewardedAd, so one ad of each kind is held at a time.
 */
public class Admob {

    public static void setBanner(Activity context, LinearLayout bannerContainer,boolean isNotBackup){
        AdsPref pref = new AdsPref(context);
        Log.d("adsDebugMode", "setBanner: banner ENTRY : " + pref.getAdmobBanner());
        AdView adView = new AdView(context);
        adView.setAdUnitId(pref.getAdmobBanner());
        adView.setAdSize(AdSize.BANNER);
        bannerContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The fallback runs only on a first attempt, and the backup call passes false.
                if (isNotBackup && pref.getBackupAds().equals(AdCode.FACEBOOK)) {
                    Facebook.setBanner(context,bannerContainer,false);
                }

                Log.d("adsDebugMode", "onAdFailedToLoad: " + loadAdError.getMessage() + loadAdError.getCode());
            }

            @Override
            public void onAdLoaded() {
                Log.d("adsDebugMode", "setBanner: banner loaded");
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void setBannerRect(Activity context, LinearLayout bannerContainer,boolean isNotBackup){
        AdsPref pref = new AdsPref(context);
        // Uses the same unit id as setBanner, but in the 300x250 rectangle size.
        AdView adView = new AdView(context);
        adView.setAdUnitId(pref.getAdmobBanner());
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        bannerContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                if (isNotBackup && pref.getBackupAds().equals(AdCode.FACEBOOK)) {
                    Facebook.setBannerRect(context,bannerContainer,false);
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadInterAds(Activity activity,boolean isNotBackup){
        AdsPref pref = new AdsPref(activity);

        InterstitialAd.load(activity, pref.getAdmobInterstitial(), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        AdCode.mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // An ad loaded earlier is kept; only a new load replaces it.
                        if (isNotBackup && pref.getBackupAds().equals(AdCode.FACEBOOK)) {
                            Facebook.loadInterAds(activity,false);
                        }
                    }
                });
    }

    public static void loadRewardedAd(Activity activity,boolean isNotBackup) {
        AdsPref pref = new AdsPref(activity);

        // Stored in AdCode.rewardedAd, the field AdCode.showRewarded checks.
        RewardedAd.load(activity, pref.getAdmobRewarded(), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        AdCode.rewardedAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        if (isNotBackup && pref.getBackupAds().equals(AdCode.FACEBOOK)) {
                            Facebook.loadRewardedAd(activity,false);
                        }
                    }
                });
    }

    /**
     * A null ad ends in notLoaded. The ad is cleared on dismiss and on a failed show, so it is
     * shown at most once.
     */
    public static void showInt(Activity activity, AdCallBack callBack,boolean isGlobalReload){
        if (AdCode.mInterstitialAd == null) {
            callBack.notLoaded();
            return;
        }

        AdCode.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before the optional reload, so until a new ad loads, showInt reports
                // notLoaded.
                AdCode.mInterstitialAd = null;
                if (isGlobalReload) {
                    // The reload passes true, so it can fall back to the backup network again.
                    loadInterAds(activity, true);
                }
                callBack.onDismiss();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                AdCode.mInterstitialAd = null;
                callBack.notLoaded();
            }
        });
        AdCode.mInterstitialAd.show(activity);
    }

    /**
     * Same flow as showInt, for AdCode.rewardedAd. The reward itself is not tracked; the caller
     * learns only that the ad was dismissed.
     */
    public static void showRewarded(Activity activity, AdCallBack adCallBack,boolean isGlobalReload){
        if (AdCode.rewardedAd == null) {
            adCallBack.notLoaded();
            return;
        }

        AdCode.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                AdCode.rewardedAd = null;
                if (isGlobalReload) {
                    loadRewardedAd(activity, true);
                }
                adCallBack.onDismiss();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                AdCode.rewardedAd = null;
                adCallBack.notLoaded();
            }
        });
        AdCode.rewardedAd.show(activity, rewardItem -> {

        });
    }

    /**
     * The frame and placeholder are shown while loading, and the placeholder is hidden only once
     * the ad loads. nativeLayout is only passed on to the Audience Network fallback.
     */
    public static void loadNativeAd(FrameLayout frameLayout, RelativeLayout placeholder, NativeAdLayout nativeLayout, Activity context,boolean isNotBackup, NativeCallBack callBack){
        AdsPref pref = new AdsPref(context);
        frameLayout.setVisibility(View.VISIBLE);
        placeholder.setVisibility(View.VISIBLE);

        AdLoader adLoader = new AdLoader.Builder(context, pref.getAdmobNative())
                .forNativeAd(nativeAd -> {
                    frameLayout.setVisibility(View.VISIBLE);
                    placeholder.setVisibility(View.GONE);
                    inflateAd(nativeAd, frameLayout, context);

                    callBack.onLoaded();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("adsDebugMode", "onAdFailedToLoad: " + loadAdError.getCode());
                        if (isNotBackup && pref.getBackupAds().equals(AdCode.FACEBOOK)) {
                            Facebook.loadNativeAd(frameLayout,placeholder,nativeLayout,context,false, callBack);
                        }
                        // onFailed fires even when a backup load has just been started.
                        callBack.onFailed();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Replaces the frame's content with the ad view. Any exception leaves the frame partly filled
     * and is not reported.
     */
    private static void inflateAd(NativeAd nativeAd, FrameLayout frameLayout, Activity context) {
        try {
            NativeAdView adView = (NativeAdView) context.getLayoutInflater()
                    .inflate(R.layout.native_ads_item, frameLayout, false);

            TextView headline = adView.findViewById(R.id.ad_headline);
            TextView body = adView.findViewById(R.id.ad_body);
            Button callToAction = adView.findViewById(R.id.ad_call_to_action);
            ImageView icon = adView.findViewById(R.id.ad_icon);
            MediaView media = adView.findViewById(R.id.ad_media);

            // Tells the ad view which child shows which asset.
            adView.setHeadlineView(headline);
            adView.setBodyView(body);
            adView.setCallToActionView(callToAction);
            adView.setIconView(icon);
            adView.setMediaView(media);

            // Set the text; missing assets are hidden.
            headline.setText(nativeAd.getHeadline());
            body.setText(nativeAd.getBody());
            // INVISIBLE keeps the button's space, so the layout does not shift.
            callToAction.setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
            callToAction.setText(nativeAd.getCallToAction());
            if (nativeAd.getIcon() != null) {
                icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            } else {
                icon.setVisibility(View.GONE);
            }

            // Registers the ad with its view; the media view fills itself from it.
            adView.setNativeAd(nativeAd);

            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        }
        catch (Exception ex) {
        }
    }
}
