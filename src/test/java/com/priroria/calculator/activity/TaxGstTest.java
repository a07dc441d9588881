/*
 * Drives the tax, GST, simple and compound interest, ROI and currency screens by setting text and
 * clicking views in order, then compares shown strings and toasts. The currency test starts a
 * local server through AppHost and waits for the asynchronous rates by idling until a condition
 * holds. It then points the static currency endpoint at a path that yields nothing to check the
 * failure toast, and restores the endpoint afterwards.
 */
package com.priroria.calculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.priroria.calculator.AppHost;
import com.priroria.calculator.R;
import com.priroria.calculator.api.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Tax, GST, simple and compound, ROI and currency screens, driven through their views. */
@RunWith(RobolectricTestRunner.class)
public class TaxGstTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Clicks each id in the order given, as a user pressing keys one after another would.
     */
    private static void click(Activity a, int... ids) {
        for (int id : ids) a.findViewById(id).performClick();
    }

    @Test
    public void taxAndEmptyInput() {
        TaxActivity a = Robolectric.buildActivity(TaxActivity.class).setup().get();
        // An empty form is turned away with a toast.
        click(a, R.id.calculateButton);
        assertEquals("Enter Inputs", ShadowToast.getTextOfLatestToast());
        type(a, R.id.income, "500000");
        type(a, R.id.rateoftax, "10");
        // 10% of 500000 is 50,000, and 450,000 remains.
        click(a, R.id.calculateButton);
        assertEquals("50,000", text(a, R.id.amount));
        assertEquals("4,50,000", text(a, R.id.netamount));
        // a rate above 100 leaves a negative rest: the minus stays outside the grouping
        type(a, R.id.income, "500");
        // 200% of 500 is a tax of 1000, so 500 − 1000 gives −500.
        type(a, R.id.rateoftax, "200");
        click(a, R.id.calculateButton);
        assertEquals("-500", text(a, R.id.netamount));
    }

    @Test
    public void gstKeypadAddAndRemove() {
        // Spinner position 3 is the rate that makes 180 on 1000, so 18%.
        GstActivity a = Robolectric.buildActivity(GstActivity.class).setup().get();
        ((Spinner) a.findViewById(R.id.sp_listOfTaxes)).setSelection(3);
        // 12.5, delete twice, then 000 gives 1000; clear all empties it
        click(a, R.id.btn_one, R.id.btn_two, R.id.btn_point, R.id.btn_five, R.id.btn_point,
                R.id.layout_clear, R.id.layout_clear, R.id.layout_clearValue);
        assertEquals("0", text(a, R.id.amount));
        click(a, R.id.btn_one, R.id.btn_zero, R.id.btn_zero, R.id.btn_zero);
        // The input field keeps the raw digits, while the result fields are grouped.
        assertEquals("1000", text(a, R.id.amount));
        assertEquals("1,000", text(a, R.id.tv_beforeTaxNo));
        assertEquals("180", text(a, R.id.gstamount));
        assertEquals("1,180", text(a, R.id.tv_finalPriceNo));

        // Removeadd switches to removing GST, so the 1180 typed is taken as the price with tax:
        // 1180 / 1.18 = 1000 before tax, and 180 of GST.
        click(a, R.id.removeadd, R.id.layout_clearValue, R.id.btn_one, R.id.btn_one, R.id.btn_eight, R.id.btn_zero);
        assertEquals("1,000", text(a, R.id.tv_beforeTaxNo));
        assertEquals("180", text(a, R.id.gstamount));
        assertEquals("1,180", text(a, R.id.tv_finalPriceNo));
    }

    @Test
    public void simpleAndCompoundWithLimits() {
        SimpleAndCompoundActivity a = Robolectric.buildActivity(SimpleAndCompoundActivity.class).setup().get();
        type(a, R.id.principal, "10000");
        type(a, R.id.interest, "10");
        type(a, R.id.tenure, "2");
        // Simple interest: 10000 × 10% × 2 = 2000.
        click(a, R.id.calculateButton);
        assertEquals("2,000", text(a, R.id.interestAmount));
        assertEquals("12,000", text(a, R.id.totalamount));
        ((Spinner) a.findViewById(R.id.spinner)).setSelection(1);
        click(a, R.id.calculateButton);
        assertEquals("2,100", text(a, R.id.interestAmount));
        assertEquals("12,100", text(a, R.id.totalamount));

        // 31 years is rejected, and the message is compared with the string resource rather than a
        // literal.
        type(a, R.id.tenure, "31");
        click(a, R.id.calculateButton);
        assertEquals(a.getString(R.string.tenure_should_be_less_than_30_years), ShadowToast.getTextOfLatestToast());
        // Tenure goes back to 2, so only the 51% rate trips a limit.
        type(a, R.id.tenure, "2");
        type(a, R.id.interest, "51");
        click(a, R.id.calculateButton);
        assertEquals(a.getString(R.string.interest_rate_should_be_less_than_50_percent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roi() {
        RoiActivity a = Robolectric.buildActivity(RoiActivity.class).setup().get();
        type(a, R.id.investment, "100000");
        type(a, R.id.amount, "150000");
        type(a, R.id.tenure, "3");
        // The gain is 50,000, which is 50% in total. The yearly rate is 1.5^(1/3) − 1 ≈ 0.1447,
        // shown as 14.47 %.
        click(a, R.id.calculateButton);
        assertEquals("50,000", text(a, R.id.interestAmount));
        assertEquals("50 %", text(a, R.id.interestValue));
        assertEquals("14.47 %", text(a, R.id.totalInterest));
        // A loss shows as −10,000 and −10 %, keeping the minus sign outside the grouping.
        type(a, R.id.amount, "90000");
        click(a, R.id.calculateButton);
        assertEquals("-10,000", text(a, R.id.interestAmount));
        assertEquals("-10 %", text(a, R.id.interestValue));
    }

    @Test
    public void currencyFromServerAndItsFailure() throws Exception {
        // The server starts before the activity, so the first request gets a reply.
        AppHost.startServer();
        CurrencyNewActivity a = Robolectric.buildActivity(CurrencyNewActivity.class).setup().get();
        Spinner spinner = a.findViewById(R.id.currency);
        // Rates arrive asynchronously, and idleUntil keeps running the looper until the spinner
        // holds 6 entries.
        assertTrue(AppHost.idleUntil(() -> spinner.getCount() == 6));
        assertEquals("As per date : 2026-12-01", text(a, R.id.date));
        spinner.setSelection(1); // USD
        type(a, R.id.amount, "12");
        click(a, R.id.calculateButton);
        LinearLayout list = a.findViewById(R.id.result_layout);
        // Five result lines are expected, with INR first and JPY last.
        assertEquals(5, list.getChildCount());
        assertEquals("INR : 1,000", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("JPY : 1,800", ((TextView) list.getChildAt(4)).getText().toString());

        String url = Const.CURRENCY;
        // Const.CURRENCY is static and read by later tests, so the finally block restores it even
        // if the assertion fails.
        Const.CURRENCY = "http://127.0.0.1:8765/api/nothing.php";
        try {
            Robolectric.buildActivity(CurrencyNewActivity.class).setup();
            assertTrue(AppHost.idleUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            Const.CURRENCY = url;
        }
    }
}
