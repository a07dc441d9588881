/*
 * Keeps the ad configuration in the private "ads_pref" preferences file and reads it back. saveAds
 * stores the master switch, the two counters, the primary and backup choice, the app ids and every
 * unit id, while saveAdsStatus stores the per-placement flags. Each getter falls back to false, 0
 * or "" when its key was never written. Both writers commit through one editor with apply(), so a
 * getter called right after sees the new value even before the disk write ends. The constants
 * double as preference keys, so renaming one strands the values already saved under the old name.
 */
package com.priroria.calculator.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Ad settings from the splash response. The key names are both the JSON keys FlashActivity reads
 * and the preference keys they are kept under.
 */
public class AdsPref {

    public static final String admob_ads_id = "admob_ads_id";
    public static final String facebook_ads_id = "facebook_ads_id";
    public static final String ads_primary = "ads_primary";
    public static final String ads_backup = "ads_backup";
    public static final String admob_banner = "admob_banner";
    public static final String admob_interstitial = "admob_interstitial";
    public static final String admob_rewarded = "admob_rewarded";
    public static final String admob_native = "admob_native";
    public static final String admob_open = "admob_open";
    public static final String facebook_banner = "facebook_banner";
    public static final String facebook_interstitial = "facebook_interstitial";
    public static final String facebook_rewarded = "facebook_rewarded";
    public static final String facebook_native = "facebook_native";
    public static final String ads_status = "ads_status";
    public static final String banner_extra = "banner_extra";
    public static final String banner_home = "banner_home";
    public static final String banner_details = "banner_details";
    public static final String banner_category = "banner_category";
    public static final String inter_extra = "inter_extra";
    public static final String inter_wallpaper = "inter_wallpaper";
    public static final String inter_share = "inter_share";
    public static final String inter_download = "inter_download";
    public static final String inter_favourite = "inter_favourite";
    /**
     * These two keys are package-private, unlike the rest, and hold the ints that saveAds receives
     * as maxInter and maxNative.
     */
    static final String interstitial_click = "interstitial_click";
    static final String native_after = "native_after";

    /**
     * Every getter reads through this one handle; instances opened on the same name within a
     * process share the same SharedPreferences object.
     */
    SharedPreferences pref;

    public AdsPref(Context context) {
        pref = context.getSharedPreferences("ads_pref", Context.MODE_PRIVATE);
    }

    /**
     * All string parameters share one type, so swapping two arguments compiles and files a unit id
     * under the wrong key. A null string removes its key, and its getter then returns "".
     */
    public void saveAds(boolean adStatus, int maxInter, int maxNative, String adsPrimary, String adsBackup, String adAppId, String fbAppId,
                        String admobBanner, String admobInterstitial, String admobRewarded, String admobNative, String admobOpen,
                        String fbBanner, String fbInterstitial, String fbRewarded, String fbNative) {
        // One editor applies all sixteen values together, so a reader never sees half of one save.
        pref.edit()
                .putBoolean(ads_status, adStatus)
                .putInt(interstitial_click, maxInter)
                .putInt(native_after, maxNative)
                .putString(ads_primary, adsPrimary)
                .putString(ads_backup, adsBackup)
                .putString(admob_ads_id, adAppId)
                .putString(facebook_ads_id, fbAppId)
                .putString(admob_banner, admobBanner)
                .putString(admob_interstitial, admobInterstitial)
                .putString(admob_rewarded, admobRewarded)
                .putString(admob_native, admobNative)
                .putString(admob_open, admobOpen)
                .putString(facebook_banner, fbBanner)
                .putString(facebook_interstitial, fbInterstitial)
                .putString(facebook_rewarded, fbRewarded)
                .putString(facebook_native, fbNative)
                .apply();
    }

    /**
     * The nine flags are positional and all boolean; the argument order must follow the key order
     * below, or flags land on the wrong placement without any error.
     */
    public void saveAdsStatus(boolean bannerExtra, boolean bannerHome, boolean bannerDetails, boolean bannerCategory,
                              boolean interExtra, boolean interWallpaper, boolean interShare, boolean interDownload, boolean interFavourite) {
        pref.edit()
                .putBoolean(banner_extra, bannerExtra)
                .putBoolean(banner_home, bannerHome)
                .putBoolean(banner_details, bannerDetails)
                .putBoolean(banner_category, bannerCategory)
                .putBoolean(inter_extra, interExtra)
                .putBoolean(inter_wallpaper, interWallpaper)
                .putBoolean(inter_share, interShare)
                .putBoolean(inter_download, interDownload)
                .putBoolean(inter_favourite, interFavourite)
                .apply();
    }

    public boolean getAdStatus() {
        // Defaults to false, so ads stay off until the first saveAds.
        return pref.getBoolean(ads_status, false);
    }

    public String getPrimaryAds() {
        // Returns "" until saveAds has run.
        return pref.getString(ads_primary, "");
    }

    public String getBackupAds() {
        return pref.getString(ads_backup, "");
    }

    /** The "extra" flags cover the app's own screens; the others belong to screens it has not. */
    public boolean isBannerAd() {
        return pref.getBoolean(banner_extra, false);
    }

    public boolean isInterAd() {
        return pref.getBoolean(inter_extra, false);
    }

    /** Native ads are on while native_after is above 0. */
    public boolean isNativeAd() {
        // Example: a stored native_after of 3 gives true; 0, a negative value or a missing key
        // gives false.
        return pref.getInt(native_after, 0) > 0;
    }

    /** Rewarded ads are on while either network has a rewarded unit. */
    public boolean isRewardedAd() {
        // Example: an empty admob unit and a non-empty facebook unit give true; before any save
        // both getters return "", so the result is false.
        return !getAdmobRewarded().isEmpty() || !getFacebookRewarded().isEmpty();
    }

    public int getInterstitialCounter() {
        // Returns the value saved as maxInter, or 0 before the first save.
        return pref.getInt(interstitial_click, 0);
    }

    /**
     * Like every unit getter below, returns "" when the key is missing or was saved as null, so
     * callers can test isEmpty() without a null check.
     */
    public String getAdmobBanner() {
        return pref.getString(admob_banner, "");
    }

    public String getAdmobInterstitial() {
        return pref.getString(admob_interstitial, "");
    }

    public String getAdmobRewarded() {
        return pref.getString(admob_rewarded, "");
    }

    public String getAdmobNative() {
        return pref.getString(admob_native, "");
    }

    public String getAdmobOpen() {
        return pref.getString(admob_open, "");
    }

    public String getFacebookBanner() {
        return pref.getString(facebook_banner, "");
    }

    public String getFacebookInterstitial() {
        return pref.getString(facebook_interstitial, "");
    }

    public String getFacebookRewarded() {
        return pref.getString(facebook_rewarded, "");
    }

    public String getFacebookNative() {
        return pref.getString(facebook_native, "");
    }
}
