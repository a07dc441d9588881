/*
 * Exercises the PPF, VAT, Loan and Moratorium screens by focusing and filling fields, clicking
 * views or dispatching raw touches, and compares the shown strings and toasts. PPF totals appear
 * after calculate, and the yearly table only after the chart button. The VAT screen recalculates
 * live from whichever field has focus, and its remove button switches which way net and gross
 * relate. One test stores Arabic as the language before building its activity. Where a test needs
 * measured views, it idles the main looper first.
 */
package com.priroria.calculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroria.calculator.R;
import com.priroria.calculator.helper.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** PPF, VAT, Loan and Moratorium screens, driven through their views. */
@RunWith(RobolectricTestRunner.class)
public class PpfVatTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads a TextView inside a RecyclerView row rather than inside the activity.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Types the way a user does: the VAT watchers only react to the focused field. */
    private static void type(Activity a, int id, String s) {
        // Focus is moved before the text changes, so the change already belongs to the focused
        // field when its watcher fires.
        EditText e = a.findViewById(id);
        e.requestFocus();
        e.setText(s);
    }

    @Test
    public void ppfTotalsTableCapEmptyAndReset() {
        PpfNewActivity a = Robolectric.buildActivity(PpfNewActivity.class).setup().get();
        type(a, R.id.investmentEditText, "1000");
        type(a, R.id.interestEditText, "10");
        type(a, R.id.yearsEditText, "2");
        // 1000 a year at 10%: year one ends at 1100, and year two at (1100 + 1000) × 1.1 = 2310.
        // Interest is therefore 2310 − 2000 = 310.
        a.findViewById(R.id.calculateButton).performClick();
        assertEquals("Total investment amount : 2,000", text(a, R.id.total_investment));
        assertEquals("Total interest : 310", text(a, R.id.total_interest));
        assertEquals("Total amount : 2,310", text(a, R.id.total_gross));
        // Calculate leaves the table hidden. The chart button shows it, with one row for each
        // year.
        assertEquals(View.GONE, a.findViewById(R.id.result_table).getVisibility());
        a.findViewById(R.id.chartButton).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.result_table).getVisibility());
        RecyclerView list = a.findViewById(R.id.recycler_ppf);
        assertEquals(2, list.getAdapter().getItemCount());

        type(a, R.id.investmentEditText, "2000000");
        // 2,000,000 is over the cap, so a toast appears and the field is rewritten to 1500000,
        // ungrouped, instead of a result being computed.
        a.findViewById(R.id.calculateButton).performClick();
        assertEquals("PPF to be below 15,00,000 ", ShadowToast.getTextOfLatestToast());
        assertEquals("1500000", text(a, R.id.investmentEditText));

        // Reset empties the inputs and hides the results, so the next calculate finds empty fields
        // and warns.
        a.findViewById(R.id.resetButton).performClick();
        assertEquals("", text(a, R.id.investmentEditText));
        assertEquals(View.GONE, a.findViewById(R.id.result_layout).getVisibility());
        a.findViewById(R.id.calculateButton).performClick();
        assertEquals("Please fill in all fields.", ShadowToast.getTextOfLatestToast());
    }

    /** Issue 14: with Arabic chosen, on a tall screen, the 15-year table lays out every year. */
    @Test
    @Config(qualifiers = "h800dp")
    public void ppfInArabicShowsEveryYearOfTheTable() {
        // The preference is written before the activity is built, so the screen starts in Arabic.
        // The h800dp qualifier gives enough height for all 15 rows, and visible() attaches the
        // window so layout can run.
        Pref.setLanguagePref("ar", RuntimeEnvironment.getApplication());
        PpfNewActivity a = Robolectric.buildActivity(PpfNewActivity.class).setup().visible().get();
        type(a, R.id.investmentEditText, "150000");
        type(a, R.id.interestEditText, "7.1");
        type(a, R.id.yearsEditText, "15");
        a.findViewById(R.id.calculateButton).performClick();
        a.findViewById(R.id.chartButton).performClick();
        // Runs the pending layout passes, so the RecyclerView's children are the rows it has
        // actually laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.recycler_ppf);
        // A RecyclerView holds only the rows it laid out, so 15 children means no year was left
        // off.
        assertEquals(15, list.getChildCount());
        // The last year's balance is still expected in Latin digits with Indian grouping under
        // Arabic.
        assertEquals("40,68,209.22", text(list.getChildAt(14), R.id.item_ppf_balance));
    }

    @Test
    public void vatAddRemoveGrossAndClear() {
        VatActivity a = Robolectric.buildActivity(VatActivity.class).setup().get();
        // 18% on a net of 100 adds 18, giving a gross of 118.
        type(a, R.id.vat_vat, "18");
        type(a, R.id.vat_net, "100");
        assertEquals("118", text(a, R.id.vat_gross));
        assertEquals("18", text(a, R.id.vat_tax));

        // With removal on, 118 in the net field gives 118 / 1.18 = 100 in the gross field. Typing
        // in the gross field runs the other way.
        a.findViewById(R.id.vat_remove).performClick();
        type(a, R.id.vat_net, "118");
        assertEquals("100", text(a, R.id.vat_gross));
        assertEquals("18", text(a, R.id.vat_tax));
        type(a, R.id.vat_gross, "100");
        assertEquals("118", text(a, R.id.vat_net));
        assertEquals("18", text(a, R.id.vat_tax));
        // A second click turns removal off, so gross 118 maps back to net 100.
        a.findViewById(R.id.vat_remove).performClick();

        type(a, R.id.vat_gross, "118");
        assertEquals("100", text(a, R.id.vat_net));
        assertEquals("18", text(a, R.id.vat_tax));

        // Clear all empties all four fields, the computed tax included.
        a.findViewById(R.id.clear_all).performClick();
        for (int id : new int[]{R.id.vat_vat, R.id.vat_net, R.id.vat_gross, R.id.vat_tax}) {
            assertEquals("", text(a, id));
        }
    }

    @Test
    public void vatOfACroreOrMoreAndLongFractionsKeepTheGrouping() {
        VatActivity a = Robolectric.buildActivity(VatActivity.class).setup().get();
        type(a, R.id.vat_vat, "18");
        // 10,000,000 × 1.18 = 11,800,000, grouped past the crore.
        type(a, R.id.vat_net, "10000000");
        assertEquals("1,18,00,000", text(a, R.id.vat_gross));
        assertEquals("18,00,000", text(a, R.id.vat_tax));
        // 12345 × 0.18 in double arithmetic is 2222.1000000000004. Every fraction digit is kept,
        // and only the whole part is grouped.
        type(a, R.id.vat_net, "12345");
        assertEquals("2,222.1000000000004", text(a, R.id.vat_tax));

        a.findViewById(R.id.vat_remove).performClick();
        type(a, R.id.vat_net, "10000000");
        // 10000000 / 1.18 and the tax left over keep the fraction digits exactly as the double
        // arithmetic produces them.
        assertEquals("84,74,576.27118644", text(a, R.id.vat_gross));
        assertEquals("15,25,423.7288135607", text(a, R.id.vat_tax));
    }

    @Test
    public void loanAndMoratoriumOpenWithTitleAndBackLeaves() {
        Activity lon = Robolectric.buildActivity(LonActivity.class).setup().get();
        assertEquals("Loan", text(lon, R.id.tool_title));
        // On the Loan screen, clicking tool_back alone must finish the activity.
        lon.findViewById(R.id.tool_back).performClick();
        assertTrue(lon.isFinishing());

        // the word on the back placeholder shows, and a finger on it reaches tool_back
        Activity mor = Robolectric.buildActivity(MoratoriumActivity.class).setup().get();
        assertEquals("Moratorium", text(mor, R.id.tool_title));
        // Idling lets layout finish, so the word has a size and a position in the window.
        shadowOf(Looper.getMainLooper()).idle();
        // The word is found by position, as the second child of tool_back's parent, not by id.
        TextView word = (TextView) ((ViewGroup) mor.findViewById(R.id.tool_back).getParent()).getChildAt(1);
        assertEquals("Back", word.getText().toString());
        assertTrue(word.isShown() && word.getWidth() > 0);
        int[] at = new int[2];
        word.getLocationInWindow(at);
        // Aims at the word's centre in window coordinates and sends the touch through the decor
        // view. Normal hit testing then decides which view receives it.
        float x = at[0] + word.getWidth() / 2f, y = at[1] + word.getHeight() / 2f;
        View root = mor.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // The click from ACTION_UP is posted to the looper, so the test idles again before
        // checking that the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mor.isFinishing());
    }
}
