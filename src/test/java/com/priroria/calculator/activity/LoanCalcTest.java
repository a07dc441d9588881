/*
 * Drives the EMI, eligibility and compare screens by writing into their fields and clicking
 * calculate, then checks the result views and the latest toast. Expected amounts use Indian
 * grouping: the last three digits, then pairs. The eligibility case builds its expected loan with
 * the same Helper.rupeeFormat the screen's text is compared with. Each test builds its own
 * activity, so no state passes between them.
 */
package com.priroria.calculator.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.priroria.calculator.R;
import com.priroria.calculator.helper.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The three loan screens (EMI, eligibility, compare), typed into and calculated as a user does. */
@RunWith(RobolectricTestRunner.class)
public class LoanCalcTest {

    /**
     * Sets the text only and moves no focus, which is enough here because these screens compute
     * only when the calculate button is clicked.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void emi() {
        // An empty form must be turned away with a toast before any arithmetic runs.
        Activity a = Robolectric.buildActivity(EmiActivity.class).setup().get();
        a.findViewById(R.id.calculateButton).performClick();
        assertEquals("Enter Inputs", ShadowToast.getTextOfLatestToast());

        type(a, R.id.principal, "100000");
        type(a, R.id.interest, "12");
        type(a, R.id.tenure, "31");
        a.findViewById(R.id.calculateButton).performClick();
        // With year as the unit, 31 is over the limit, so no result is computed.
        assertEquals("Tenure should be less than 30 years", ShadowToast.getTextOfLatestToast());

        type(a, R.id.tenure, "12");
        // With month selected, 12 means 12 payments at 12/1200 = 1% a month: 100000 × 0.01 ×
        // 1.01^12 / (1.01^12 − 1) ≈ 8884.879, expected as 8,884.87. Twelve of those ≈ 106618.546,
        // expected as 1,06,618.54, so the strings drop the third decimal rather than round it.
        a.findViewById(R.id.month).performClick();
        a.findViewById(R.id.calculateButton).performClick();
        assertEquals("8,884.87", text(a, R.id.emi));
        assertEquals("6,618.54", text(a, R.id.totalinterest));
        assertEquals("1,06,618.54", text(a, R.id.totalamount));

        // 1 crore and more keep the grouping.
        type(a, R.id.principal, "5000000");
        type(a, R.id.interest, "9");
        type(a, R.id.tenure, "20");
        // Year turns 20 into 240 payments at 0.75% a month. The total is 240 × the unrounded EMI,
        // not 240 × 44,986.29.
        a.findViewById(R.id.year).performClick();
        a.findViewById(R.id.calculateButton).performClick();
        assertEquals("44,986.29", text(a, R.id.emi));
        assertEquals("1,07,96,711.47", text(a, R.id.totalamount));
    }

    @Test
    public void eligibility() {
        Activity a = Robolectric.buildActivity(LoanEligibilityActivity.class).setup().get();
        type(a, R.id.income, "50000");
        type(a, R.id.otheremi, "5000");
        type(a, R.id.interest, "10");
        type(a, R.id.tenure, "20");
        a.findViewById(R.id.calculateButton).performClick();
        // The expected loan is the present value of 240 monthly payments of the 20,000 eligible
        // EMI at 10/1200 a month.
        double r = 10 / 1200.0, f = Math.pow(1 + r, 240);
        String loan = Helper.rupeeFormat(20000 * (f - 1) / (r * f));
        // 20,000 is half of the 50,000 income, less the 5,000 of other EMIs.
        assertEquals("20,000", text(a, R.id.eligibleemi));
        assertEquals(loan, text(a, R.id.eligibleloan));
        assertEquals("You are eligible for a loan of " + loan, text(a, R.id.showeligible));

        // 25,000 is exactly half the income, so the boundary itself counts as not eligible, and
        // the loan shows "0" with no decimals.
        type(a, R.id.otheremi, "25000");
        a.findViewById(R.id.calculateButton).performClick();
        assertEquals("0", text(a, R.id.eligibleloan));
        assertEquals("You are not eligible for a loan: your other EMIs already take 50% or more of your income.",
                text(a, R.id.showeligible));
    }

    @Test
    public void compare() {
        Activity a = Robolectric.buildActivity(LoanCompareActivity.class).setup().get();
        type(a, R.id.principalamoount1, "100000");
        type(a, R.id.interestamoount1, "12");
        // Tenure here is in years with no unit toggle, so 1 gives the same 12-month EMI as the emi
        // test.
        type(a, R.id.tenure1, "1");
        type(a, R.id.principalamoount2, "50000");
        // A zero rate must still give a result: 50000 over 24 months is 2083.33, with no interest.
        type(a, R.id.interestamoount2, "0");
        type(a, R.id.tenure2, "2");
        a.findViewById(R.id.calculateButton).performClick();
        assertEquals("8,884.87", text(a, R.id.emi1));
        assertEquals("2,083.33", text(a, R.id.emi2));
        assertEquals("0", text(a, R.id.totalinterest2));
        // Each difference is loan 1 minus loan 2: 8884.87 − 2083.33, 6618.54 − 0 and 106618.54 −
        // 50000.
        assertEquals("6,801.54", text(a, R.id.emidifference));
        assertEquals("6,618.54", text(a, R.id.interestdifference));
        assertEquals("56,618.54", text(a, R.id.paymentdifference));
    }
}
