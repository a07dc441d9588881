/*
 * Tests home and the screens it opens under Robolectric, with the stub server started before every
 * test. startServer does nothing once a server answers. tap() clicks a view and returns the intent
 * the activity started, or null if the click started nothing. Tests that need network answers wait
 * with idleUntil. Tests that aim Const.CATEGORY elsewhere restore it in a finally block so later
 * tests load the real guides. The contact test checks the message file the stub server writes,
 * besides the toast.
 */
package com.priroria.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.priroria.calculator.activity.*;
import com.priroria.calculator.api.Const;
import com.priroria.calculator.api.Keys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Home, its guides, drawer, map tiles and in-app review, its exit dialog and the contact form, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void server() throws Exception {
        // Runs before every test but starts the process once, since later calls find the server
        // answering.
        AppHost.startServer();
    }

    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent tap(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void restartAsksForAReviewOncePerDay() {
        // Two stop and restart cycles on the same day leave launch_count at 1, and date_count
        // holds today's date as an int in yyyyMMdd form, so a second ask the same day is blocked.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.pause().stop().restart().resume().pause().stop().restart().resume();
        SharedPreferences rater = home.get().getSharedPreferences("apprater", 0);
        assertEquals(1, rater.getInt("launch_count", 0));
        assertEquals(Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date())), rater.getInt("date_count", 0));
        assertFalse(home.get().isFinishing());
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity home = home();
        // This array and screens are parallel: tiles[i] must open screens[i], so a new tile needs
        // entries at the same index in both.
        int[] tiles = {R.id.btn_emi, R.id.btn_loan_eligibility, R.id.btn_compare_loan, R.id.btn_tax, R.id.btn_fd,
                R.id.btn_rd, R.id.btn_ppf, R.id.btn_simple_compound, R.id.btn_currency_convert, R.id.btn_gst,
                R.id.btn_roi, R.id.btn_vat, R.id.btn_loan, R.id.btn_moratorium, R.id.btn_systematic_withdrawal_plan,
                R.id.btn_systematic_investment_plan, R.id.btn_equity, R.id.btn_lumpsum};
        Class<?>[] screens = {EmiActivity.class, LoanEligibilityActivity.class, LoanCompareActivity.class,
                TaxActivity.class, FdActivity.class, RdActivity.class, PpfNewActivity.class,
                SimpleAndCompoundActivity.class, CurrencyNewActivity.class, GstActivity.class, RoiActivity.class,
                VatActivity.class, LonActivity.class, MoratoriumActivity.class, SwpActivity.class, SipActivity.class,
                EquitySavingActivity.class, LumpsumActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), tap(home, home.findViewById(tiles[i])).getComponent().getClassName());
        }
        // bank and ATM finders: the Maps app, or its store page when Maps is missing
        for (int id : new int[]{R.id.btn_bank, R.id.btn_atm}) {
            Intent maps = tap(home, home.findViewById(id));
            assertEquals(Intent.ACTION_VIEW, maps.getAction());
            // The URI is passed as the failure message, so a mismatch shows the whole intent.
            assertTrue(maps.toUri(0), maps.toUri(0).contains("com.google.android.apps.maps"));
        }
    }

    @Test
    public void guidesLoadAndOpenTheirDetails() throws Exception {
        MainActivity home = home();
        RecyclerView guides = home.findViewById(R.id.recycler);
        // Waiting for holder 1 as well as the adapter makes sure the rows are bound before the
        // test taps them; the stub serves three guides.
        assertTrue(AppHost.idleUntil(() -> guides.getAdapter() != null
                && guides.findViewHolderForAdapterPosition(1) != null));
        assertEquals(3, guides.getAdapter().getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.loader).getVisibility());

        // guide 0 is HTML: the WebView shows it; guide 1 is plain text: the TextView shows it
        Intent open = tap(home, guides.findViewHolderForAdapterPosition(0).itemView);
        // Each details screen is built right after its tap, before the next tap changes what the
        // details screen gets.
        InsuranceDetailsActivity html = Robolectric.buildActivity(InsuranceDetailsActivity.class, open).setup().get();
        assertEquals("Term Insurance Basics", ((TextView) html.findViewById(R.id.tool_title)).getText().toString());
        assertEquals(View.VISIBLE, html.findViewById(R.id.article_webview).getVisibility());
        assertEquals(View.GONE, html.findViewById(R.id.article_txtContainer).getVisibility());

        open = tap(home, guides.findViewHolderForAdapterPosition(1).itemView);
        InsuranceDetailsActivity text = Robolectric.buildActivity(InsuranceDetailsActivity.class, open).setup().get();
        assertEquals(View.GONE, text.findViewById(R.id.article_webview).getVisibility());
        assertEquals(View.VISIBLE, text.findViewById(R.id.article_txtContainer).getVisibility());
        assertTrue(((TextView) text.findViewById(R.id.article_text)).getText().toString().startsWith("Before buying"));

        // another home's request goes through the same queue: no new network threads
        home();
        // Volley runs four network dispatchers per queue by default, so a second queue would push
        // the count to eight; at most four means both homes share one queue.
        assertTrue(Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count() <= 4);
    }

    @Test
    public void failedGuidesRequestHidesTheLoader() throws Exception {
        String category = Const.CATEGORY;
        // Swapping "category" for "missing" in the URL makes the stub fail the request, which must
        // end in the three-dot toast with the loader hidden.
        Const.CATEGORY = category.replace("category", "missing");
        try {
            MainActivity home = home();
            assertTrue(AppHost.idleUntil(() -> "Something went wrong...".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(View.GONE, home.findViewById(R.id.loader).getVisibility());
        } finally {
            Const.CATEGORY = category;
        }
    }

    @Test
    public void malformedGuidesShowTheErrorAndNoList() throws Exception {
        String category = Const.CATEGORY;
        Const.CATEGORY = Const.PROMO; // valid JSON, but without the guide fields
        try {
            MainActivity home = home();
            assertTrue(AppHost.idleUntil(() -> "Error in server...".equals(ShadowToast.getTextOfLatestToast())));
            // On a parse error no adapter is ever set, so the list stays null instead of empty.
            assertNull(((RecyclerView) home.findViewById(R.id.recycler)).getAdapter());
        } finally {
            Const.CATEGORY = category;
        }
    }

    @Test
    public void backShowsTheExitDialogWithPromos() throws Exception {
        MainActivity home = home();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView promos = dialog.findViewById(R.id.recycler_promo);
        // The dialog opens with an empty list, so the test waits until the three stub promos
        // arrive.
        assertTrue(AppHost.idleUntil(() -> promos.getAdapter().getItemCount() == 3));

        dialog.findViewById(R.id.cv_no).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only dismisses the dialog; the activity keeps running.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        Intent rate = tap(home, ShadowDialog.getLatestDialog().findViewById(R.id.cv_rate));
        // Robolectric does not throw when it starts the market intent, so the recorded URI is the
        // market one and not the web fallback.
        assertEquals("market://details?id=com.priroria.calculator", rate.getDataString());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_yes).performClick();
        // Yes calls finishAffinity, which marks home as finishing.
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerActionsSendTheirIntents() {
        MainActivity home = home();
        // These statics are set after home is built, which works only because the drawer handlers
        // read them when clicked.
        Keys.PRIVACY_POLICY = "https://emi-tools.example/privacy-policy.html"; // as the splash stores it
        Keys.MORE_APPS = "Priroria";

        Intent mail = tap(home, home.findViewById(R.id.nav_feedback));
        assertTrue(mail.getDataString().startsWith("mailto:contact@mail.example?subject="));
        Intent share = tap(home, home.findViewById(R.id.nav_share));
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share wraps an ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        assertEquals("market://details?id=com.priroria.calculator", tap(home, home.findViewById(R.id.nav_rate)).getDataString());
        assertEquals(Keys.PRIVACY_POLICY, tap(home, home.findViewById(R.id.nav_policy)).getDataString());
        // More apps opens a store search by publisher, built from MORE_APPS.
        assertEquals("market://search?q=pub:Priroria", tap(home, home.findViewById(R.id.nav_more)).getDataString());
        assertEquals(LanguageActivity.class.getName(),
                tap(home, home.findViewById(R.id.nav_language)).getComponent().getClassName());
    }

    @Test
    public void contactChecksAndSendsToTheStub() throws Exception {
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        EditText msg = contact.findViewById(R.id.edtMessageReport);
        EditText mail = contact.findViewById(R.id.edtEmailReport);
        View submit = contact.findViewById(R.id.report_submit);

        mail.setText("12345"); // neither an e-mail nor 10 characters
        msg.setText("Hello");
        submit.performClick();
        assertEquals("Please Enter Valid Email or Number..", ShadowToast.getTextOfLatestToast());

        mail.setText("user@mail.example");
        // With a valid e-mail, a two-letter message is still rejected as too short.
        msg.setText("Hi");
        submit.performClick();
        assertEquals("Please Write Something..", ShadowToast.getTextOfLatestToast());

        // nanoTime makes the text unique, so the contains check below cannot match a line left in
        // the file by an earlier run.
        String text = "Home test " + System.nanoTime();
        msg.setText(text);
        submit.performClick();
        assertTrue(AppHost.idleUntil(() -> "Sent".equals(ShadowToast.getTextOfLatestToast())));
        // A successful send clears the message field.
        assertEquals("", msg.getText().toString());
        String stored = Files.readString(Path.of("target/stub-server/messages.txt"), StandardCharsets.UTF_8);
        // The stub stores each message as a tab-separated line ending in the e-mail, a tab, the
        // text and a newline.
        assertTrue(stored, stored.contains("\tuser@mail.example\t" + text + "\n"));
    }
}
