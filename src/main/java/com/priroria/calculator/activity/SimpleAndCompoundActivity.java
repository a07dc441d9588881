/*
 * Works out interest on a principal from three text fields, with a spinner choosing between simple
 * and yearly compound interest. The calculate button parses the fields, checks the tenure and rate
 * limits, then fills the interest and total views and shows the result layout. The reset button
 * clears the fields and hides the results.
 */
package com.priroria.calculator.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.priroria.calculator.ChikuAI;
import com.priroria.calculator.R;
import com.priroria.calculator.ads.AdCode;
import com.priroria.calculator.helper.Helper;

/**
 * Simple or yearly compound interest on a principal, with the same limits as the saving screens:
 * at most 50% a year and 30 years.
 */
public class SimpleAndCompoundActivity extends ChikuAI {

    /**
     * Order matters: calculate treats position 1 as compound, so reordering these entries would
     * swap the formulas.
     */
    String[] type = {"Simple", "Compound"};
    EditText principalEdit, rateEdit, tenureEdit;
    Spinner spinner;
    Button calculateButton, resetButton;
    LinearLayout result_layout;
    TextView interestText, totalText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_and_compound);

        AdCode.showRectBanner(this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(this, findViewById(R.id.banner_top));

        principalEdit = findViewById(R.id.principal);
        rateEdit = findViewById(R.id.interest);
        tenureEdit = findViewById(R.id.tenure);
        spinner = findViewById(R.id.spinner);
        calculateButton = findViewById(R.id.calculateButton);
        resetButton = findViewById(R.id.resetButton);
        result_layout = findViewById(R.id.result_layout);
        interestText = findViewById(R.id.interestAmount);
        totalText = findViewById(R.id.totalamount);

        // The spinner starts at position 0, so simple interest is used until the user picks
        // another entry.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, type);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        calculateButton.setOnClickListener(v -> calculate());
        // Reset leaves the spinner's selection as it is.
        resetButton.setOnClickListener(v -> {
            principalEdit.setText("");
            rateEdit.setText("");
            tenureEdit.setText("");
            result_layout.setVisibility(View.GONE);
        });

        Helper.setTools(getString(R.string.simple_compound), this, true);
    }

    /**
     * Simple: P * r * t / 100. Compound, once a year: P * (1 + r / 100)^t - P. For example 10,000
     * at 10% for 2 years gives 2,000 simple and 2,100 compound interest.
     */
    private void calculate() {
        double principal, rate, years;
        try {
            principal = Double.parseDouble(principalEdit.getText().toString());
            rate = Double.parseDouble(rateEdit.getText().toString());
            years = Double.parseDouble(tenureEdit.getText().toString());
        } catch (NumberFormatException e) {
            // An earlier result stays on screen here, since the result layout is not hidden on
            // this path.
            Toast.makeText(getApplicationContext(), getString(R.string.enter_inputs), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only values above the limits are refused, so exactly 30 years or 50% passes. Tenure is
        // checked first, so when both are too high only the tenure toast appears.
        if (years > 30) {
            Toast.makeText(this, getString(R.string.tenure_should_be_less_than_30_years), Toast.LENGTH_SHORT).show();
            return;
        }
        if (rate > 50) {
            Toast.makeText(this, getString(R.string.interest_rate_should_be_less_than_50_percent), Toast.LENGTH_SHORT).show();
            return;
        }
        double interest;
        // Any position other than 1 falls to simple interest.
        if (spinner.getSelectedItemPosition() == 1) {
            // Fractional years go straight into the power. For example 10,000 at 10% for 1.5 years
            // gives 10,000 × 1.1^1.5 − 10,000 ≈ 1,536.90.
            interest = principal * Math.pow(1 + rate / 100, years) - principal;
        } else {
            interest = principal * rate * years / 100;
        }
        // Rounded to paise, so 12100.000000000002 shows as 12,100.
        interest = Math.round(interest * 100) / 100.0;
        interestText.setText(Helper.rupeeFormat(interest));
        // The principal itself is never rounded, so the sum is rounded to two places again before
        // formatting.
        totalText.setText(Helper.rupeeFormat(Math.round((principal + interest) * 100) / 100.0));
        result_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving the screen is left to this AdCode call.
        AdCode.showIntWithLoaderOnBack(this);
    }
}
