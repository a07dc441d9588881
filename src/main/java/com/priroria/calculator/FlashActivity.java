/*
 * Splash screen that fetches remote settings, stores them, and then moves on to the next screen.
 * onCreate calls check, which starts getData only when Helper.checkConnection passes; otherwise it
 * shows a snackbar linking to the settings app. getData parses the JSON into Keys, AdsPref and
 * Pop.pop and then calls launchActivity. launchActivity preloads an interstitial and may show an
 * app-open ad, and every ad outcome ends in next(), which picks MainActivity or LanguageActivity
 * and finishes the splash. onStop cancels a pending fetch and onRestart runs check again.
 */
package com.priroria.calculator;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.volley.toolbox.StringRequest;
import com.priroria.calculator.ads.AdCode;
import com.priroria.calculator.ads.AdsPref;
import com.priroria.calculator.api.Const;
import com.priroria.calculator.api.Keys;
import com.priroria.calculator.api.Pop;
import com.priroria.calculator.api.Vly;
import com.priroria.calculator.helper.Helper;
import com.priroria.calculator.helper.Pref;
import com.priroria.calculator.intro.Intro;
import com.priroria.calculator.local.LocaleHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONArray;
import org.json.JSONObject;

public class FlashActivity extends ChikuAI {

    /**
     * Created in onCreate before check, because both getData and launchActivity read and write
     * through it.
     */
    AdsPref adsPref;
    RelativeLayout root;
    int retry = 0;
    /**
     * Holds the latest fetch so onStop can cancel it. Each call to getData replaces it.
     */
    StringRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);

        root = findViewById(R.id.root_splash);
        adsPref = new AdsPref(this);

        check();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            check();
        } catch (Exception ignored){}
    }

    /**
     * A fetch still out when the splash stops is dropped. onRestart starts a new one, so the next
     * screen opens once.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (request != null)
            request.cancel();
    }

    private void check() {
        // With no connection nothing is fetched. The user has to leave and come back, and
        // onRestart then runs this check again.
        if (Helper.checkConnection(this))
            getData();
        else
            Snackbar.make(findViewById(android.R.id.content), "Internet Not Available", Snackbar.LENGTH_LONG)
                    .setAction("Setting", view -> {
                        // Opens the system data-usage screen by its explicit component name. If
                        // that screen does not exist on the device, the exception is ignored and
                        // nothing happens.
                        Intent intent = new Intent(android.content.Intent.ACTION_MAIN);
                        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        try {
                            startActivity(intent);
                        } catch (Exception ignored) {}
                    }).show();
    }

    private void getData() {
        // Volley's constructor without a method argument issues a GET.
        request = new StringRequest( Const.SPLASH,response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Expects "res" to hold at least two objects: index 0 is the app and ad settings,
                // index 1 is the popup. A missing index or key throws, the catch below shows a
                // toast, and the app stays on the splash.
                JSONArray array = jsonObject.getJSONArray("res");
                JSONObject object = array.getJSONObject(0);
                // The popup is parsed before anything is stored, so a bad popup object also leaves
                // Keys and AdsPref unchanged.
                setPop(array.getJSONObject(1));
                Keys.PRIVACY_POLICY = object.getString("privacy_policy");
                Keys.MORE_APPS = object.getString("more_app");

                String adAppId = object.getString(AdsPref.admob_ads_id);
                String fbAppId = object.getString(AdsPref.facebook_ads_id);

                String adsPrimary = object.getString(AdsPref.ads_primary);
                String adsBackup = object.getString(AdsPref.ads_backup);

                String admobBanner = object.getString(AdsPref.admob_banner);
                String admobInterstitial = object.getString(AdsPref.admob_interstitial);
                String admobRewarded = object.getString(AdsPref.admob_rewarded);
                String admobNative = object.getString(AdsPref.admob_native);
                String admobOpen = object.getString(AdsPref.admob_open);

                String fbBanner = object.getString(AdsPref.facebook_banner);
                String fbInterstitial = object.getString(AdsPref.facebook_interstitial);
                String fbRewarded = object.getString(AdsPref.facebook_rewarded);
                String fbNative = object.getString(AdsPref.facebook_native);

                // The server sends flags as ints and only 1 means on. For example 0 or 2 both give
                // false.
                boolean adStatus = object.getInt(AdsPref.ads_status) == 1;
                // interstitial_click and native_after are passed to saveAds as its counts for
                // interstitials and natives.
                int maxInter = object.getInt("interstitial_click");
                int maxNative = object.getInt("native_after");
                adsPref.saveAds(adStatus, maxInter, maxNative,
                        adsPrimary, adsBackup, adAppId, fbAppId,
                        admobBanner, admobInterstitial, admobRewarded, admobNative, admobOpen,
                        fbBanner, fbInterstitial, fbRewarded, fbNative);

                boolean bannerExtra = object.getInt(AdsPref.banner_extra) == 1;
                boolean bannerHome = object.getInt(AdsPref.banner_home) == 1;
                boolean bannerDetails = object.getInt(AdsPref.banner_details) == 1;
                boolean bannerCategory = object.getInt(AdsPref.banner_category) == 1;
                boolean interstitialExtra = object.getInt(AdsPref.inter_extra) == 1;
                boolean interstitialWallpaper = object.getInt(AdsPref.inter_wallpaper) == 1;
                boolean interstitialShare = object.getInt(AdsPref.inter_share) == 1;
                boolean interstitialDownload = object.getInt(AdsPref.inter_download) == 1;
                boolean interstitialFavourite = object.getInt(AdsPref.inter_favourite) == 1;
                adsPref.saveAdsStatus(bannerExtra, bannerHome, bannerDetails, bannerCategory,
                        interstitialExtra, interstitialWallpaper, interstitialShare, interstitialDownload, interstitialFavourite);

                if (adStatus){
                    try {
                        // The two writes sit in separate try blocks, so a failure writing the
                        // AdMob id still lets the Facebook id be written.
                        ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                        Bundle bundle = ai.metaData;
                        bundle.putString("com.google.android.gms.ads.APPLICATION_ID", adAppId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                        Bundle bundle = ai.metaData;
                        bundle.putString ("com.facebook.sdk.ApplicationId", fbAppId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Reached only when every key above parsed, so the app moves past the splash only
                // after a complete settings save.
                launchActivity();
            } catch (Exception e){
                Toast.makeText(FlashActivity.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
            }
        }, error -> Toast.makeText(this, "Something went wrong..", Toast.LENGTH_SHORT).show());
        Vly.request(request, this);
    }

    private void setPop(JSONObject jsonObject) throws Exception {
        // Replaces the shared Pop.pop. A missing field or a non-integer priority or version throws
        // to getData's catch.
        Pop.pop = new Pop(
                jsonObject.getString("id"),
                jsonObject.getString("pop_id"),
                jsonObject.getString("title"),
                jsonObject.getString("cover"),
                jsonObject.getString("message"),
                jsonObject.getString("action_name"),
                jsonObject.getString("action_type"),
                jsonObject.getString("action_value"),
                jsonObject.getInt("priority"),
                jsonObject.getInt("version")
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        retry = 0;
    }

    private void launchActivity() {
        // The argument to loadInterAds depends on the intro flag: null once it is set,
        // AdCode.ADMOB before that.
        if (Pref.getBoolPref(Intro.INTRO, this))
            AdCode.loadInterAds(this, null);
        else
            AdCode.loadInterAds(this, AdCode.ADMOB);

        // The app-open ad is tried only when ads are on and the stored unit id is longer than 10
        // characters. An empty or short id goes straight to next().
        if (adsPref.getAdStatus() && adsPref.getAdmobOpen().length()>10) {
            AppOpenAd.load(this, adsPref.getAdmobOpen(), new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd reqAd) {
                    reqAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dismissal, failure to show and failure to load each call next(), so
                            // once an ad load starts the splash still moves on.
                            next();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            next();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }
                    });
                    reqAd.show(FlashActivity.this);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError error) {
                    next();
                }
            });
        } else {
            next();
        }
    }

    private void next() {
        // The Intro.INTRO preference decides the route: MainActivity when it is set,
        // LanguageActivity with LocaleHelper.GO_TO_INTRO set to true when it is not.
        if (Pref.getBoolPref(Intro.INTRO, this))
            startActivity(new Intent(this, MainActivity.class));
        else {
            startActivity(new Intent(this, LanguageActivity.class));
            LocaleHelper.GO_TO_INTRO = true;
        }
        // Removes the splash from the back stack, so Back from the next screen does not return
        // here.
        finish();
    }
}
