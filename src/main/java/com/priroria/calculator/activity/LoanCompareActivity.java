/*
 * Compares two loans from fields held in pairs of arrays, index 0 for the first loan and 1 for the
 * second. The button runs compare and then hides the keyboard. compare parses all six inputs and
 * checks both loans before it writes any output. Each monthly EMI comes from EmiActivity.emi, the
 * formula the EMI screen also uses. The per-loan columns are written first, then the three
 * differences, and only then is the result area shown.
 */
package com.priroria.calculator.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priroria.calculator.ChikuAI;
import com.priroria.calculator.R;
import com.priroria.calculator.ads.AdCode;
import com.priroria.calculator.helper.Helper;

/**
 * Compares two loans (principal, annual rate, tenure in years): each loan's EMI, total interest and
 * total payment, and how far apart the two are.
 */
public class LoanCompareActivity extends ChikuAI {

    /**
     * Each array holds loan 1 at index 0 and loan 2 at index 1, and compare walks all of them with
     * the same index.
     */
    EditText[] principalEdits, interestEdits, tenureEdits;
    Button calculateButton;
    LinearLayout result_layout;
    TextView[] emiTexts, interestTexts, amountTexts;
    TextView txt_emi_difference, txt_interest_difference, txt_payment_difference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_loan);

        AdCode.showRectBanner(LoanCompareActivity.this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(LoanCompareActivity.this, findViewById(R.id.banner_top));

        // The arrays are built here, before the button gets its listener, so compare never sees
        // them unset.
        principalEdits = new EditText[]{findViewById(R.id.principalamoount1), findViewById(R.id.principalamoount2)};
        interestEdits = new EditText[]{findViewById(R.id.interestamoount1), findViewById(R.id.interestamoount2)};
        tenureEdits = new EditText[]{findViewById(R.id.tenure1), findViewById(R.id.tenure2)};
        emiTexts = new TextView[]{findViewById(R.id.emi1), findViewById(R.id.emi2)};
        interestTexts = new TextView[]{findViewById(R.id.totalinterest1), findViewById(R.id.totalinterest2)};
        amountTexts = new TextView[]{findViewById(R.id.totalamount1), findViewById(R.id.totalamount2)};
        txt_emi_difference = findViewById(R.id.emidifference);
        txt_interest_difference = findViewById(R.id.interestdifference);
        txt_payment_difference = findViewById(R.id.paymentdifference);
        calculateButton = findViewById(R.id.calculateButton);
        result_layout = findViewById(R.id.result_layout);

        // The keyboard is hidden even when compare stops early with a toast.
        calculateButton.setOnClickListener(v -> {
            compare();
            hideKeyboard();
        });

        Helper.setTools(getString(R.string.compare_loans), LoanCompareActivity.this, true);
    }

    /**
     * Checks both loans first (every field filled, at most 30 years and 50%), then fills each
     * column and the differences, shown as positive amounts.
     */
    public void compare() {
        // The arrays start at zero, and parsing stops at the first bad field, so every value after
        // it stays 0.
        double[] principal = new double[2], rate = new double[2], months = new double[2];
        try {
            for (int i = 0; i < 2; i++) {
                principal[i] = Double.parseDouble(principalEdits[i].getText().toString());
                rate[i] = Double.parseDouble(interestEdits[i].getText().toString());
                // Tenure is typed in years only, so 20 becomes 240 months, which is inside the
                // 360-month limit.
                months[i] = Double.parseDouble(tenureEdits[i].getText().toString()) * 12;
            }
        } catch (NumberFormatException e) {
            // A blank or unparseable field (a lone ".") leaves a tenure at 0: the empty-input toast.
        }
        // Loan 1 is checked fully before loan 2, so only the first failing check shows a toast,
        // and the screen keeps its earlier results.
        for (int i = 0; i < 2; i++) {
            if (months[i] <= 0) {
                Toast.makeText(getApplicationContext(), getString(R.string.enter_inputs), Toast.LENGTH_SHORT).show();
                return;
            }
            if (months[i] > 360) {
                Toast.makeText(this, getString(R.string.tenure_should_be_less_than_30_years), Toast.LENGTH_SHORT).show();
                return;
            }
            if (rate[i] > 50) {
                Toast.makeText(this, getString(R.string.interest_rate_should_be_less_than_50_percent), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        double[] emi = new double[2], total = new double[2];
        for (int i = 0; i < 2; i++) {
            // At 0% the EMI is P / n, so 120000 over 10 years gives 1000 a month and a total of
            // 120000.
            emi[i] = EmiActivity.emi(principal[i], rate[i], months[i]);
            // At 0% the total is the principal itself (P / n · n can be off by 1e-12).
            total[i] = rate[i] == 0 ? principal[i] : emi[i] * months[i];
            emiTexts[i].setText(Helper.rupeeFormat(emi[i]));
            interestTexts[i].setText(Helper.rupeeFormat(total[i] - principal[i]));
            amountTexts[i].setText(Helper.rupeeFormat(total[i]));
        }
        // Math.abs makes the order of the loans irrelevant: EMIs of 8884.87 and 9000 give 115.13.
        txt_emi_difference.setText(Helper.rupeeFormat(Math.abs(emi[0] - emi[1])));
        // This is interest 1 minus interest 2, regrouped, so interests of 6618.40 and 8000 give
        // 1381.60.
        txt_interest_difference.setText(Helper.rupeeFormat(Math.abs(total[0] - principal[0] - total[1] + principal[1])));
        txt_payment_difference.setText(Helper.rupeeFormat(Math.abs(total[0] - total[1])));
        // The results appear only after all nine values have been written.
        result_layout.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // No view may have focus, and the window token comes from the focused view.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the ad helper instead of the default back handling.
        AdCode.showIntWithLoaderOnBack(this);
    }
}
