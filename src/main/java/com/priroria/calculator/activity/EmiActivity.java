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
 * EMI calculator: principal, annual rate and tenure (years or months) give the monthly EMI, the
 * total interest and the total payment.
 */
public class EmiActivity extends ChikuAI {

    EditText principalEditText, interestEditText, tenureEditText;
    RadioGroup togle;
    Button calculateButton, resetButton;
    LinearLayout result_layout;
    TextView txt_emi, txt_total_interest, txt_total_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi);

        AdCode.showRectBanner(EmiActivity.this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(EmiActivity.this, findViewById(R.id.banner_top));

        principalEditText = findViewById(R.id.principal);
        interestEditText = findViewById(R.id.interest);
        tenureEditText = findViewById(R.id.tenure);
        togle = findViewById(R.id.togle);
        calculateButton = findViewById(R.id.calculateButton);
        resetButton = findViewById(R.id.resetButton);
        result_layout = findViewById(R.id.result_layout);
        txt_emi = findViewById(R.id.emi);
        txt_total_interest = findViewById(R.id.totalinterest);
        txt_total_amount = findViewById(R.id.totalamount);

        calculateButton.setOnClickListener(v -> {
            calculateEMI();
            hideKeyboard();
        });
        resetButton.setOnClickListener(v -> resetFields());

        Helper.setTools(getString(R.string.emi_calculator), EmiActivity.this, true);
    }

    /**
     * EMI = P·r·(1+r)^n / ((1+r)^n − 1) with r the monthly rate (annual / 1200) and n months;
     * a 0% rate gives P / n. For example, 100000 at 12% for 12 months gives 8884.87 a month.
     */
    static double emi(double principal, double rate, double months) {
        double r = rate / 1200;
        if (r == 0) return principal / months;
        return principal * r * Math.pow(1 + r, months) / (Math.pow(1 + r, months) - 1);
    }

    public void calculateEMI() {
        double principal = 0, rate = 0, months = 0;
        try {
            principal = Double.parseDouble(principalEditText.getText().toString());
            rate = Double.parseDouble(interestEditText.getText().toString());
            months = Double.parseDouble(tenureEditText.getText().toString());
        } catch (NumberFormatException e) {
            // A blank or unparseable field (a lone ".") leaves months at 0: the empty-input toast.
        }
        if (togle.getCheckedRadioButtonId() == R.id.year) months = months * 12;

        if (months <= 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.enter_inputs), Toast.LENGTH_SHORT).show();
            return;
        }
        // The limits of the sibling calculators: 360 months (30 years) and a 50% annual rate.
        if (months > 360) {
            Toast.makeText(this, getString(R.string.tenure_should_be_less_than_30_years), Toast.LENGTH_SHORT).show();
            return;
        }
        if (rate > 50) {
            Toast.makeText(this, getString(R.string.interest_rate_should_be_less_than_50_percent), Toast.LENGTH_SHORT).show();
            return;
        }

        double emi = emi(principal, rate, months);
        // At 0% the total is the principal itself: P / n · n can be off by 1e-12, which
        // would show as interest.
        double totalAmount = rate == 0 ? principal : emi * months;

        txt_emi.setText(Helper.rupeeFormat(emi));
        txt_total_interest.setText(Helper.rupeeFormat(totalAmount - principal));
        txt_total_amount.setText(Helper.rupeeFormat(totalAmount));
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

    /**
     * Clears the three fields and hides the results.
     */
    public void resetFields() {
        principalEditText.setText("");
        interestEditText.setText("");
        tenureEditText.setText("");
        result_layout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        AdCode.showIntWithLoaderOnBack(this);
    }
}
