/*
 * Robolectric tests that build the FD, RD, SIP and SWP activities, type values into their fields,
 * tap Calculate and compare the shown figures with values worked out in the test, then check the
 * toasts for empty or out-of-range input. calc is the shared driver, text reads a field back, and
 * monthsFromNow gives the expected maturity date. Each activity is reused across calc calls, so a
 * field not retyped keeps the value from the call before.
 */
package com.priroria.calculator.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.priroria.calculator.R;
import com.priroria.calculator.helper.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** FD, RD, SIP and SWP screens: typed input, Calculate, the shown figures and the error toasts. */
@RunWith(RobolectricTestRunner.class)
public class DepositCalcTest {

    /** Types id=value pairs, taps Calculate and returns the activity. */
    private static <T extends Activity> T calc(T a, Object... fields) {
        // Steps by two because fields alternate an Integer view id and the String to type into it;
        // the casts fail if a pair is swapped.
        for (int k = 0; k < fields.length; k += 2) {
            ((TextView) a.findViewById((Integer) fields[k])).setText((String) fields[k + 1]);
        }
        // Tapped even when no fields are given, which is how rejectsBadInput gets the empty-input
        // toast.
        a.findViewById(R.id.calculateButton).performClick();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String monthsFromNow(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        // ENGLISH fixes the month abbreviations, and the date is taken at assertion time from
        // today's calendar.
        return new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(c.getTime());
    }

    @Test
    public void computesEachPlan() {
        FdActivity fd = calc(Robolectric.buildActivity(FdActivity.class).setup().get(),
                R.id.principal, "100000", R.id.interest, "8", R.id.tenure, "1");
        // 100000 × 1.02^4 = 108243.216, four quarters at 2%; the expected text keeps .21, in
        // Indian digit grouping.
        assertEquals("1,08,243.21", text(fd, R.id.maturityAmount));
        assertEquals("8,243.21", text(fd, R.id.totalInterest));
        assertEquals(monthsFromNow(12), text(fd, R.id.Matuirtydate));

        // RD 1000 a month at 8% for 12 months: the deposit made k months before maturity
        // compounds quarterly for k/3 quarters.
        RdActivity rd = calc(Robolectric.buildActivity(RdActivity.class).setup().get(),
                R.id.InvestmentAmoount, "1000", R.id.interest, "8", R.id.tenure, "12");
        double rdMaturity = 0;
        // k / 3.0 gives fractional quarters: the deposit made one month before maturity grows by
        // 1.02^(1/3).
        for (int k = 1; k <= 12; k++) rdMaturity += 1000 * Math.pow(1.02, k / 3.0);
        assertEquals("12,000", text(rd, R.id.totalInvestment));
        // Expected strings go through Helper.rupeeFormat, so only the computed amount is tested,
        // not the formatting.
        assertEquals(Helper.rupeeFormat(rdMaturity), text(rd, R.id.maturityAmount));
        assertEquals(Helper.rupeeFormat(rdMaturity - 12000), text(rd, R.id.totalInterest));

        // SIP 5000 a month at 12% for 24 months (Month selected).
        SipActivity sip = Robolectric.buildActivity(SipActivity.class).setup().get();
        // Month is tapped so that the tenure 24 is read as months.
        sip.findViewById(R.id.month).performClick();
        calc(sip, R.id.InvestmentAmoount, "5000", R.id.interest, "12", R.id.tenure, "24");
        // Future value of 24 deposits at 1% a month, times 1.01 because each deposit earns
        // interest for its own month.
        double sipMaturity = 5000 * (Math.pow(1.01, 24) - 1) / 0.01 * 1.01;
        assertEquals("1,20,000", text(sip, R.id.totalInvestment));
        assertEquals(Helper.rupeeFormat(sipMaturity), text(sip, R.id.maturityAmount));
        assertEquals(Helper.rupeeFormat(sipMaturity - 120000), text(sip, R.id.totalInterest));
        assertEquals(monthsFromNow(24), text(sip, R.id.Matuirtydate));

        // SWP 100000 at 12%, 2000 a month for a year: B(1+i)^n - W((1+i)^n - 1)/i is left.
        SwpActivity swp = calc(Robolectric.buildActivity(SwpActivity.class).setup().get(),
                R.id.InvestmentAmoount, "100000", R.id.withdrawalAmoount, "2000",
                R.id.interest, "12", R.id.tenure, "1");
        // 1.01^12 ≈ 1.126825, so about 112682.50 − 25365.01 = 87317.49 is left.
        double left = 100000 * Math.pow(1.01, 12) - 2000 * (Math.pow(1.01, 12) - 1) / 0.01;
        assertEquals("24,000", text(swp, R.id.totalamount));
        assertEquals(Helper.rupeeFormat(left), text(swp, R.id.Balance));
        // Interest is what is left minus the 76000 of principal not withdrawn (100000 − 24000).
        assertEquals(Helper.rupeeFormat(left - 76000), text(swp, R.id.totalInterest));
        assertEquals(monthsFromNow(12), text(swp, R.id.Matuirtydate));

        // 10000 at 0% with 4000 a month runs out in the third month: 4000 + 4000 + 2000.
        calc(swp, R.id.InvestmentAmoount, "10000", R.id.withdrawalAmoount, "4000", R.id.interest, "0");
        // Tenure keeps the 1 from the call before; withdrawals stop at the 10000 the balance held.
        assertEquals("10,000", text(swp, R.id.totalamount));
        assertEquals("0", text(swp, R.id.Balance));
        // The maturity date moves to the month the balance ran out.
        assertEquals(monthsFromNow(3), text(swp, R.id.Matuirtydate));
    }

    @Test
    public void rejectsBadInput() {
        FdActivity fd = calc(Robolectric.buildActivity(FdActivity.class).setup().get());
        assertEquals("Enter Inputs", ShadowToast.getTextOfLatestToast());
        calc(fd, R.id.principal, "1000", R.id.interest, "8", R.id.tenure, "31");
        assertEquals(fd.getString(R.string.tenure_should_be_less_than_30_years), ShadowToast.getTextOfLatestToast());
        // Principal stays 1000 from the call before; tenure 30 passes, so the rate check is
        // reached.
        calc(fd, R.id.interest, "51", R.id.tenure, "30");
        assertEquals(fd.getString(R.string.interest_rate_should_be_less_than_50_percent), ShadowToast.getTextOfLatestToast());

        RdActivity rd = calc(Robolectric.buildActivity(RdActivity.class).setup().get(),
                R.id.InvestmentAmoount, "1000", R.id.interest, "8", R.id.tenure, "10");
        // Tenure 10 months is not a multiple of 3, which the quarterly RD needs.
        assertEquals(rd.getString(R.string.multiples_of_3_months), ShadowToast.getTextOfLatestToast());
    }
}
