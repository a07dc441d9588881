/*
 * Drives the first-run flow and the popup rules under Robolectric, using the stub server for the
 * splash request. The splash helper starts FlashActivity and waits for it to finish, and next()
 * checks the intent the finished screen started and builds that screen from the same intent, so
 * each step chains from the last. The tests share one JVM, so the static flags and the popup are
 * cleared after each test, and any test that points a Const URL elsewhere puts it back in a
 * finally block. The popup test counts dialogs through a helper instead of reading screens.
 */
package com.priroria.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroria.calculator.api.Const;
import com.priroria.calculator.api.Pop;
import com.priroria.calculator.helper.Pref;
import com.priroria.calculator.intro.Intro;
import com.priroria.calculator.intro.IntroActivity;
import com.priroria.calculator.local.LocaleHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The first run (splash, language, intro) and the popup rules, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    /**
     * Static fields outlive a test. Without this reset, GO_TO_INTRO or a leftover Pop.pop from one
     * test would change the path or the dialog count of the next.
     */
    @After
    public void reset() {
        LocaleHelper.GO_TO_INTRO = false;
        LocaleHelper.isLanguageChange = false;
        Pop.pop = null;
    }

    /** Builds what the activity started, after checking it is the expected screen. */
    private Activity next(Activity from, Class<? extends Activity> expected) {
        // Robolectric removes the intent from the queue when it returns it, so each started
        // activity can be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The real intent is passed so its extras and flags reach the new screen as in a real
        // launch.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private Activity splash() throws Exception {
        AppHost.startServer();
        Activity splash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        // The splash finishes only after its request is answered, so waiting on isFinishing also
        // waits for the network; the assertion fails after 10 s with no answer.
        assertTrue(AppHost.idleUntil(splash::isFinishing));
        return splash;
    }

    @Test
    public void firstRunGoesThroughLanguageAndIntroToHome() throws Exception {
        // No intro flag is saved yet, so the splash goes to the language screen and raises
        // GO_TO_INTRO.
        Activity language = next(splash(), LanguageActivity.class);
        assertTrue(LocaleHelper.GO_TO_INTRO);
        language.findViewById(R.id.language_done).performClick();
        assertFalse(LocaleHelper.GO_TO_INTRO);
        Activity intro = next(language, IntroActivity.class);
        TextView button = intro.findViewById(R.id.intro_next);
        // Each click is followed by a one-second idle so the work it posts runs before the next
        // click. Two clicks reach the last page, where the label reads Finish but the intro is not
        // yet marked done.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Finish", button.getText().toString());
        assertFalse(Pref.getBoolPref(Intro.INTRO, intro));
        // Only this last click saves the intro flag and leaves for home.
        button.performClick();
        assertTrue(intro.isFinishing());
        assertTrue(Pref.getBoolPref(Intro.INTRO, intro));
        assertEquals(MainActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondStartGoesStraightHome() throws Exception {
        // A saved intro flag stands for a returning user, so the splash skips the language and
        // intro screens.
        Pref.setPref(Intro.INTRO, true, RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(splash()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(LocaleHelper.GO_TO_INTRO);
    }

    @Test
    public void noConnectionShowsSnackbarAndStays() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the app see no connection. No server is started because the
        // splash should make no request.
        shadowOf(manager).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        // A plain idle is enough here, since nothing waits for an answer from the server.
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = splash.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Internet Not Available", snackbar.getText().toString());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void badSplashResponseShowsToastAndStays() throws Exception {
        AppHost.startServer();
        // The URL is saved first so the finally block can restore it for the tests that run later.
        String splashUrl = Const.SPLASH;
        // the guides list is valid JSON with a "res" array, but not the splash config and popup
        Const.SPLASH = Const.CATEGORY;
        try {
            Activity splash = Robolectric.buildActivity(FlashActivity.class).setup().get();
            // The toast is "Something went wrong.." with two dots; HomeTest expects a three-dot
            // variant from another screen.
            assertTrue(AppHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
            assertEquals("Something went wrong..", ShadowToast.getTextOfLatestToast());
            assertFalse(splash.isFinishing());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            Const.SPLASH = splashUrl;
        }
    }

    @Test
    public void pickingALanguageSavesAndAppliesIt() {
        Activity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        list.findViewHolderForAdapterPosition(2).itemView.performClick(); // French
        // The choice is saved as the tag "fr" and applied to the activity's resources at once.
        assertEquals("fr", Pref.getLanguagePref(activity));
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(LocaleHelper.isLanguageChange);
        // the rebuilt list checks the picked row only
        shadowOf(Looper.getMainLooper()).idle();
        // The list is rebuilt after the click; measure and layout make it bind rows again, and the
        // 2000-pixel height leaves rows 2 and 3 on screen so their holders are not null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        for (int row : new int[]{2, 3}) {
            RadioButton radio = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_language_selected);
            assertEquals(row == 2, radio.isChecked());
        }
        // outside the first run, Done goes home
        activity.findViewById(R.id.language_done).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP is checked so home is not stacked on top of an older home.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** Sets the popup, starts it, and tells how many dialogs that showed. */
    private int shows(Activity activity, String popId, int priority, int version) {
        // The shown-dialog list keeps growing across calls, so counting from before keeps earlier
        // popups out of the result.
        Pop.pop = new Pop("1", popId, "Title", "", "Message", "Open", "URL", "https://example.org", priority, version);
        int before = ShadowDialog.getShownDialogs().size();
        Pop.startPop(activity);
        return ShadowDialog.getShownDialogs().size() - before;
    }

    @Test
    public void popupPriorityRules() {
        Activity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // 0: once per pop_id
        assertEquals(1, shows(activity, "a", 0, 1));
        // The same pop_id a second time shows nothing, while a new pop_id shows again.
        assertEquals(0, shows(activity, "a", 0, 1));
        assertEquals(1, shows(activity, "b", 0, 1));
        // 1: every time
        assertEquals(1, shows(activity, "c", 1, 1));
        assertEquals(1, shows(activity, "c", 1, 1));
        // 2: only above version 1, and closing shows it again
        assertEquals(0, shows(activity, "d", 2, 1));
        // Example: priority 2 with version 1 shows 0 dialogs, and with version 2 shows 1.
        assertEquals(1, shows(activity, "d", 2, 2));
        int shown = ShadowDialog.getShownDialogs().size();
        ShadowDialog.getLatestDialog().findViewById(R.id.notification_close).performClick();
        // Closing this popup adds exactly one dialog to the shown list.
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // 3: never
        assertEquals(0, shows(activity, "e", 3, 9));
    }
}
