/*
 * Robolectric tests for the equity saving and lumpsum screens that find buttons by their label and
 * tap them, answer the date picker and naming dialogs through Robolectric's shadows, and check the
 * results, the share intent, the PDF export, saved history and the statement fragment. inputs
 * fills the three fields, and tap searches the window's view tree for a Button with the label.
 * pickStart sets a start date by calling the picker's listener directly. pdf points external
 * storage at one folder and checks the exported file and the viewer intent. saveAndReopen goes
 * through the naming dialog and the history list, then rebuilds the activity from the intent the
 * row starts.
 */
package com.priroria.calculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroria.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;

/** Equity linked saving and Lumpsum screens, driven through their views, dialogs and fragment. */
@RunWith(RobolectricTestRunner.class)
public class EquityLumpsumTest {
    /**
     * Months as the app spells them in dates ("April" and "July" in full), indexed like
     * Calendar.MONTH from 0, so expected dates are built from this table rather than
     * SimpleDateFormat.
     */
    static final String[] MONTHS = {"Jan", "Feb", "Mar", "April", "May", "Jun", "July", "Aug", "Sep", "Oct", "Nov", "Dec"};

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void inputs(Activity a, String amount, String rate, String tenure) {
        ((TextView) a.findViewById(R.id.InvestmentAmount)).setText(amount);
        ((TextView) a.findViewById(R.id.interestamoount)).setText(rate);
        ((TextView) a.findViewById(R.id.tenure)).setText(tenure);
    }

    /** Finds the button labelled with the string label and taps it (the layouts wire android:onClick). */
    private static void tap(Activity a, int label) {
        // performClick returns true only when a click listener ran, and the label is the assertion
        // message, so a button that is not wired names itself.
        assertTrue(a.getString(label), find(a.getWindow().getDecorView(), a.getString(label)).performClick());
    }

    private static View find(View v, String label) {
        // Only Button instances match, so a TextView with the same text is passed over; the search
        // is depth-first and returns the first match.
        if (v instanceof Button && ((Button) v).getText().toString().equals(label)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), label);
            if (f != null) return f;
        }
        return null;
    }

    /** Picks 5 of the month half a year from now, in 2024, as the start date; returns that month. */
    private static String pickStart(Activity a) {
        // Wraps modulo 12: in October (9) this gives 15 % 12 = 3, April; the year stays 2024
        // either way.
        int month = (Calendar.getInstance().get(Calendar.MONTH) + 6) % 12;
        a.findViewById(R.id.date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calls the date-set listener without driving the picker; month is 0-based as
        // DatePickerDialog expects.
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), 2024, month, 5);
        return MONTHS[month];
    }

    /** Exports the PDF into the host's Downloads and checks the viewer is asked for it. */
    private static void pdf(Activity a, String prefix) {
        // One external storage for every test, as FileProvider keeps the first root it is given;
        // Robolectric keeps public folders apart from it unless told.
        Path storage = Paths.get("target/external").toAbsolutePath();
        // Public folders are set to the same root, so Downloads lies under the storage
        // FileProvider serves.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // Cleared first so the one-file check below counts only this export.
        for (File old : downloads.listFiles()) old.delete();
        tap(a, R.string.convert_pdf);
        File[] pdfs = downloads.listFiles((d, n) -> n.startsWith(prefix) && n.endsWith(".pdf"));
        // Exactly one file with the screen's prefix and a .pdf extension must appear.
        assertEquals(1, pdfs.length);
        // After export the screen starts a viewer intent for a PDF served through the app's
        // FileProvider authority.
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        assertEquals("com.priroria.calculator.provider", view.getData().getAuthority());
    }

    /** Saves under name, lists it in history, taps the row and returns the screen it reopens. */
    private static <T extends Activity> T saveAndReopen(T a, String name) {
        tap(a, R.string.save);
        // Tapping Save opens the naming dialog, the latest dialog shown.
        Dialog naming = ShadowDialog.getLatestDialog();
        ((TextView) naming.findViewById(R.id.naming)).setText(name);
        naming.findViewById(R.id.save).performClick();
        // Saving must close the naming dialog.
        assertFalse(naming.isShowing());

        a.findViewById(R.id.tool_history).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.historyList);
        assertEquals(1, list.getAdapter().getCount());
        // Asks the adapter for row 0 directly and clicks it, so the row's own click listener runs.
        View row = list.getAdapter().getView(0, null, list);
        // An empty name is listed as "EMPTY".
        assertEquals(name.isEmpty() ? "EMPTY" : name, ((TextView) row.findViewById(R.id.nameid)).getText().toString());
        row.performClick();
        // The row click finishes this screen and starts a new one whose "Open" extra is "0" for
        // the one saved row.
        assertTrue(a.isFinishing());
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals("0", open.getStringExtra("Open"));
        @SuppressWarnings("unchecked")
        T reopened = (T) Robolectric.buildActivity(a.getClass(), open).setup().get();
        return reopened;
    }

    @Test
    public void equitySavingLimitsResultSharePdfStatementAndHistory() {
        EquitySavingActivity a = Robolectric.buildActivity(EquitySavingActivity.class).setup().get();
        tap(a, R.string.calculate);
        assertEquals("Enter Inputs", ShadowToast.getTextOfLatestToast());
        inputs(a, "10000", "12", "31");
        tap(a, R.string.calculate);
        assertEquals("tenure should be less than 30 years", ShadowToast.getTextOfLatestToast());
        inputs(a, "10000", "51", "1");
        tap(a, R.string.calculate);
        // Expected text is copied as the app shows it; tenure is back to 1 so the rate check is
        // the one that fails.
        assertEquals("interestText rate should be less than 50%", ShadowToast.getTextOfLatestToast());

        // 10000 at 12% for 12 months: 10000 x 1.01^12 = 11268.25
        inputs(a, "10000", "12", "12");
        // Month unit: 10000 × 1.01^12 = 11268.25, shown with one decimal and the ₹ suffix as
        // 11,268.3.
        a.findViewById(R.id.month).performClick();
        tap(a, R.string.calculate);
        assertEquals("10,000 ₹", text(a, R.id.investment));
        assertEquals("1,268.3 ₹", text(a, R.id.totalinterest));
        assertEquals("11,268.3 ₹", text(a, R.id.MaturityValue));
        Calendar c = Calendar.getInstance();
        // Start is today, so the final date is the same day and month one year on, with the day
        // not zero-padded.
        assertEquals(c.get(Calendar.DAY_OF_MONTH) + " " + MONTHS[c.get(Calendar.MONTH)] + " " + (c.get(Calendar.YEAR) + 1), text(a, R.id.finaldate));

        tap(a, R.string.share_result);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // Share goes through a chooser that wraps a SEND intent; its text holds the plain 11268.3
        // without grouping.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Maturity Value: 11268.3"));

        // The PDF prints the tenure in the unit picked; the saved start month comes back.
        String start = pickStart(a);
        inputs(a, "10000", "12", "1");
        // Year unit with tenure 1 is again 12 months, so the saved maturity below is unchanged.
        a.findViewById(R.id.year).performClick();
        pdf(a, "Saving_");
        // The PDF prints the tenure with two spaces before the unit.
        assertTrue(ShadowPdfDocument.TEXTS.contains("1  Year"));
        assertTrue(ShadowPdfDocument.TEXTS.contains("5 " + start + " 2024"));

        EquitySavingActivity b = saveAndReopen(a, "Plan");
        // Reopened fields show the stored numbers as doubles, and the final date is the picked
        // start plus one year.
        assertEquals("10000.0", text(b, R.id.InvestmentAmount));
        assertEquals("1.0", text(b, R.id.tenure));
        assertEquals("11,268.3 ₹", text(b, R.id.MaturityValue));
        assertEquals("5 " + start + " 2025", text(b, R.id.finaldate));

        // 30 years is still allowed: the statement has one row a year.
        inputs(b, "10000", "12", "30");
        // Tenure 30 is the largest accepted; the statement has one row per year.
        tap(b, R.string.statistics);
        // Idled so the fragment transaction and the overlay change are applied before the checks.
        ShadowLooper.idleMainLooper();
        RecyclerView rows = b.findViewById(R.id.recycler_ppf);
        assertEquals(30, rows.getAdapter().getItemCount());
        // The overlay is black at alpha 0x59 (89 of 255) while the statement shows.
        assertEquals(0x59000000, ((ColorDrawable) b.findViewById(R.id.blur).getBackground()).getColor());
        b.findViewById(R.id.canceling).performClick();
        ShadowLooper.idleMainLooper();
        // After cancel the overlay alpha is 0 and the fragment tagged "Fragment" is gone.
        assertEquals(0, ((ColorDrawable) b.findViewById(R.id.blur).getBackground()).getColor() >>> 24);
        assertEquals(null, b.getSupportFragmentManager().findFragmentByTag("Fragment"));
    }

    @Test
    public void lumpsumResultAndHistory() {
        LumpsumActivity a = Robolectric.buildActivity(LumpsumActivity.class).setup().get();
        inputs(a, "10000", "12", "1");
        tap(a, R.string.calculate);
        assertEquals("1,268.3 ₹", text(a, R.id.totalinterest));
        // Tenure 1 with no unit tapped gives the same 11268.3 as 12 months at 1% a month above.
        assertEquals("11,268.3 ₹", text(a, R.id.MaturityValue));

        // Share and PDF name the start month and the tenure in the unit picked.
        String start = pickStart(a);
        tap(a, R.string.share_result);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text names the picked start date as the first SIP.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("First SIP: 5 " + start + " 2024"));
        pdf(a, "Lumpsum_");
        assertTrue(ShadowPdfDocument.TEXTS.contains("1  Year"));
        assertTrue(ShadowPdfDocument.TEXTS.contains("5 " + start + " 2024"));

        // An empty name exercises the "EMPTY" label in history.
        LumpsumActivity b = saveAndReopen(a, "");
        // The rate comes back as "12.0", a double, like the other restored fields.
        assertEquals("12.0", text(b, R.id.interestamoount));
        assertEquals("11,268.3 ₹", text(b, R.id.MaturityValue));
        assertEquals("5 " + start + " 2025", text(b, R.id.finaldate));
    }
}
