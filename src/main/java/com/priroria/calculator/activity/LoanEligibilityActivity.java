/*
 * Works out the largest loan a user can take from income, existing EMIs, rate and tenure. The
 * calculate button runs calculateEligibility and then hides the keyboard. calculateEligibility
 * parses the fields and turns a year tenure into months. It stops with a toast on a missing
 * tenure, one over 360 months or a rate over 50%. Otherwise it takes the EMI the income still
 * allows and turns it into a loan amount, both shown in the result layout.
 */
package com.priroria.calculator.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.priroria.calculator.ChikuAI;
import com.priroria.calculator.R;
import com.priroria.calculator.ads.AdCode;
import com.priroria.calculator.helper.Helper;

/**
 * Loan eligibility by FOIR: half the gross monthly income may go to EMIs, so the EMI left for a
 * new loan is 50% of the income less the other EMIs, and the loan is what that EMI repays.
 */
public class LoanEligibilityActivity extends ChikuAI {

    /**
     * The share of income all EMIs may take; the not-eligible message below states 50% in plain
     * text, so it must change together with this value.
     */
    static final double FOIR = 0.5;

    EditText incomeEditText, otherEmiEditText, interestEditText, tenureEditText;
    RadioGroup togle;
    Button calculateButton;
    LinearLayout result_layout;
    TextView txt_eligible_emi, txt_eligible_loan, txt_show_eligible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loaneligibility);

        AdCode.showRectBanner(LoanEligibilityActivity.this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(LoanEligibilityActivity.this, findViewById(R.id.banner_top));

        incomeEditText = findViewById(R.id.income);
        otherEmiEditText = findViewById(R.id.otheremi);
        interestEditText = findViewById(R.id.interest);
        tenureEditText = findViewById(R.id.tenure);
        togle = findViewById(R.id.togle);
        calculateButton = findViewById(R.id.calculateButton);
        result_layout = findViewById(R.id.result_layout);
        txt_eligible_emi = findViewById(R.id.eligibleemi);
        txt_eligible_loan = findViewById(R.id.eligibleloan);
        txt_show_eligible = findViewById(R.id.showeligible);

        calculateButton.setOnClickListener(v -> {
            calculateEligibility();
            hideKeyboard();
        });

        Helper.setTools(getString(R.string.loan_eligibility), LoanEligibilityActivity.this, true);
    }

    /**
     * Loan = EMI · ((1+r)^n − 1) / (r · (1+r)^n), r = annual rate / 1200, n months (EMI · n at
     * 0%). For example, 50000 income with 5000 other EMIs leaves a 20000 EMI. A blank other-EMIs
     * field counts as none.
     */
    public void calculateEligibility() {
        String otherStr = otherEmiEditText.getText().toString();
        double income = 0, otherEmi = 0, rate = 0, months = 0;
        try {
            income = Double.parseDouble(incomeEditText.getText().toString());
            // Only an empty field becomes 0; any other unreadable text still throws, which also
            // skips the rate and tenure fields.
            otherEmi = otherStr.isEmpty() ? 0 : Double.parseDouble(otherStr);
            rate = Double.parseDouble(interestEditText.getText().toString());
            months = Double.parseDouble(tenureEditText.getText().toString());
        } catch (NumberFormatException e) {
            // A blank or unparseable field (a lone ".") leaves months at 0: the empty-input toast.
        }
        // Converting before the checks makes the 360 limit apply to months: 30 years (360) passes,
        // 31 years (372) is refused.
        if (togle.getCheckedRadioButtonId() == R.id.year) months = months * 12;

        // Also stops a negative tenure.
        if (months <= 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.enter_inputs), Toast.LENGTH_SHORT).show();
            return;
        }
        if (months > 360) {
            Toast.makeText(this, getString(R.string.tenure_should_be_less_than_30_years), Toast.LENGTH_SHORT).show();
            return;
        }
        if (rate > 50) {
            Toast.makeText(this, getString(R.string.interest_rate_should_be_less_than_50_percent), Toast.LENGTH_SHORT).show();
            return;
        }

        // Shown before the branch so the not-eligible case is visible too.
        result_layout.setVisibility(View.VISIBLE);
        double emi = FOIR * income - otherEmi;
        // For example, 40000 income with 20000 of other EMIs leaves 0.5 × 40000 − 20000 = 0, so no
        // loan.
        if (emi <= 0) {
            txt_eligible_emi.setText("0");
            txt_eligible_loan.setText("0");
            txt_show_eligible.setText("You are not eligible for a loan: your other EMIs already take 50% or more of your income.");
            return;
        }
        double r = rate / 1200;
        // At 0% the annuity formula would divide 0 by 0, hence emi × months. Worked case: 20000 at
        // 12% for 12 months has r = 0.01 and (1.01)^12 = 1.126825, giving 20000 × 0.126825 /
        // 0.01126825 ≈ 225101.6.
        double loan = r == 0 ? emi * months
                : emi * (Math.pow(1 + r, months) - 1) / (r * Math.pow(1 + r, months));

        txt_eligible_emi.setText(Helper.rupeeFormat(emi));
        txt_eligible_loan.setText(Helper.rupeeFormat(loan));
        txt_show_eligible.setText("You are eligible for a loan of " + Helper.rupeeFormat(loan));
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // Nothing has focus when no field was edited, and then there is no keyboard to hide.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        AdCode.showIntWithLoaderOnBack(this);
    }
}
