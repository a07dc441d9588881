/*
 * Sets ad preferences through AdsPref, then drives AdCode and activities against ad classes whose
 * loads never fill. It advances the main looper so their posted failures run. AdCode keeps the
 * interstitials and a click counter in static fields, so every test starts from a reset copy of
 * them. Checks cover which views end up in a banner box, whether a loader dialog shows, and
 * whether the activity finishes.
 */
package com.priroria.calculator.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.priroria.calculator.R;
import com.priroria.calculator.activity.PpfNewActivity;
import com.priroria.calculator.activity.VatActivity;
import com.priroria.calculator.intro.IntroActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Ads on the no-fill stand-ins: every ad call fails and the app goes on through its fallbacks.
 * The splash's app-open path (ads on, admob_open set) runs in FirstRunTest.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private int notLoaded;
    /**
     * Counts each time AdCode reports that nothing loaded. Dismissals are ignored.
     */
    private final AdCallBack counting = new AdCallBack() {
        public void notLoaded() { notLoaded++; }
        public void onDismiss() { }
    };

    /** Ads on or off with the given networks; interstitial_click 2, native_after 1. */
    private void ads(boolean on, String primary, String backup) {
        AdsPref p = new AdsPref(app);
        // The first arguments switch ads on or off and pick the primary and backup networks. The
        // ids after them are fixed strings.
        p.saveAds(on, 2, 1, primary, backup, "ca-app-pub-0~0", "000", "ca-app-pub-0/1", "ca-app-pub-0/2",
                "ca-app-pub-0/3", "ca-app-pub-0/4", "ca-app-pub-0/5", "000_1", "000_2", "000_3", "000_4");
        // All nine status flags are switched on.
        p.saveAdsStatus(true, true, true, true, true, true, true, true, true);
    }

    private static void idle(long ms) {
        // Moves the main looper clock forward, so the ad failures posted through a Handler, and
        // any delayed steps, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Before
    public void reset() {
        // Static fields outlive a single test, so a leftover ad or count would change the next
        // result.
        AdCode.mInterstitialAd = null;
        AdCode.fInterstitial = null;
        AdCode.clicks = 1;
    }

    @Test
    public void backFinishesCalculatorWithNoAdLoaded() {
        ads(true, "admob", "facebook");
        Activity ppf = Robolectric.buildActivity(PpfNewActivity.class).setup().get();
        // With no interstitial held, back finishes at once with no loader.
        ppf.onBackPressed();
        assertTrue("nothing loaded: back finishes at once", ppf.isFinishing());

        // As after the splash: the AdMob load fails, the backup leaves an unfilled Facebook ad.
        Activity vat = Robolectric.buildActivity(VatActivity.class).setup().get();
        // AdMob fails first, and its failure leads to a Facebook load that also never fills, so
        // only fInterstitial is set.
        AdCode.loadInterAds(vat, null);
        idle(10);
        assertTrue(AdCode.fInterstitial != null && AdCode.mInterstitialAd == null);
        vat.onBackPressed();
        // A Facebook ad that exists but is not loaded makes back show a loader and wait instead of
        // finishing.
        assertTrue("loader shown", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(vat.isFinishing());
        idle(1000);
        assertFalse("loader dismissed", ShadowDialog.getLatestDialog().isShowing());
        assertTrue("both networks not loaded: finish", vat.isFinishing());
    }

    @Test
    public void counterCapsInterstitialAttempts() {
        ads(true, "facebook", "admob");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AdCode.fInterstitial = new com.facebook.ads.InterstitialAd(a, "000_2");
        // Clicks go 1 → 2 → 3, and each of these calls reports notLoaded at once without showing a
        // dialog.
        AdCode.showIntWithCounter(a, counting);
        AdCode.showIntWithCounter(a, counting);
        assertEquals(2, notLoaded);
        assertEquals(3, AdCode.clicks);
        assertNull("no attempt yet", ShadowDialog.getLatestDialog());
        // With clicks at 3, the call resets it to 1, shows the loader and tries both networks.
        // Both fail within 1000 ms, which adds one more notLoaded.
        AdCode.showIntWithCounter(a, counting);
        assertEquals(1, AdCode.clicks);
        assertTrue("third call tries: loader", ShadowDialog.getLatestDialog().isShowing());
        idle(1000);
        assertEquals("no fill on either network", 3, notLoaded);
    }

    @Test
    public void bannersPickNetworkClearAndFallBack() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout box = new LinearLayout(a);
        // A leftover child shows that each banner call clears the box before adding its ad.
        box.addView(new View(a));

        ads(true, "admob", "facebook");
        AdCode.showRectBanner(a, box);
        assertEquals(1, box.getChildCount());
        assertTrue(box.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        idle(10);
        // When the primary fails, the backup view is appended after it rather than replacing it.
        assertEquals("AdMob no fill: Facebook backup added", 2, box.getChildCount());
        assertTrue(box.getChildAt(1) instanceof com.facebook.ads.AdView);

        ads(true, "facebook", "admob");
        AdCode.showBanner(a, box);
        assertEquals(1, box.getChildCount());
        assertTrue(box.getChildAt(0) instanceof com.facebook.ads.AdView);
        idle(10);
        assertEquals("Facebook no fill: AdMob backup added", 2, box.getChildCount());
        assertTrue(box.getChildAt(1) instanceof com.google.android.gms.ads.AdView);

        // The top rectangle starts with the backup network, AdMob here, since Facebook is primary.
        AdCode.showRectBannerTop(a, box);
        assertTrue("top banner uses the backup network", box.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // With ads off, the box is emptied and nothing is added.
        ads(false, "facebook", "admob");
        AdCode.showBanner(a, box);
        idle(10);
        assertEquals("ads off: empty", 0, box.getChildCount());
    }

    @Test
    public void introNativeSlotHidesLoaderOnFailure() {
        ads(true, "admob", "facebook");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The native load fails on this idle, yet the container and native view stay visible; only
        // the loader is hidden.
        idle(10);
        assertEquals("native path taken", View.VISIBLE, intro.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.native_ad).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.loader).getVisibility());
    }
}
