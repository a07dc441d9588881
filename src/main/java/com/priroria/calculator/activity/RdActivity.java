package com.priroria.calculator.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.priroria.calculator.ChikuAI;
import com.priroria.calculator.R;
import com.priroria.calculator.ads.AdCode;
import com.priroria.calculator.helper.Helper;

/**
 * Recurring deposit: a monthly deposit at an annual rate, compounded quarterly, for a tenure in
 * months (a multiple of 3). Shows the total deposited, the interest and the maturity amount.
 */
public class RdActivity extends ChikuAI {

    EditText depositEdt, rateEdt, tenureEdt;
    Button calculateButton, resetButton;
    LinearLayout result_layout;
    ScrollView scroller;
    TextView totalInvestment, totalInterest, maturityAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rd);

        AdCode.showRectBanner(RdActivity.this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(RdActivity.this, findViewById(R.id.banner_top));

        depositEdt = findViewById(R.id.InvestmentAmoount);
        rateEdt = findViewById(R.id.interest);
        tenureEdt = findViewById(R.id.tenure);
        calculateButton = findViewById(R.id.calculateButton);
        resetButton = findViewById(R.id.resetButton);
        result_layout = findViewById(R.id.result_layout);
        scroller = findViewById(R.id.scroller);
        totalInvestment = findViewById(R.id.totalInvestment);
        totalInterest = findViewById(R.id.totalInterest);
        maturityAmount = findViewById(R.id.maturityAmount);

        calculateButton.setOnClickListener(v -> calculate());
        resetButton.setOnClickListener(v -> {
            depositEdt.setText("");
            rateEdt.setText("");
            tenureEdt.setText("");
            result_layout.setVisibility(View.GONE);
        });

        Helper.setTools(getString(R.string.rd), RdActivity.this, true);
    }

    /**
     * Each deposit earns quarterly compound interest for the months it stays in: the one made k
     * months before maturity grows to D × (1 + r/400)^(k/3). Blank or unreadable fields, a tenure
     * over 360 months or not a multiple of 3, or a rate over 50% stop with a toast.
     */
    public void calculate() {
        double deposit, rate;
        int months;
        try {
            deposit = Double.parseDouble(depositEdt.getText().toString());
            rate = Double.parseDouble(rateEdt.getText().toString());
            months = Integer.parseInt(tenureEdt.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), R.string.enter_inputs, Toast.LENGTH_SHORT).show();
            return;
        }
        if (months > 360) {
            Toast.makeText(this, R.string.tenure_should_be_less_than_30_years, Toast.LENGTH_SHORT).show();
            return;
        }
        if (months % 3 != 0) {
            Toast.makeText(this, R.string.multiples_of_3_months, Toast.LENGTH_SHORT).show();
            return;
        }
        if (rate > 50) {
            Toast.makeText(this, R.string.interest_rate_should_be_less_than_50_percent, Toast.LENGTH_SHORT).show();
            return;
        }

        double maturity = 0;
        for (int k = 1; k <= months; k++) {
            maturity += deposit * Math.pow(1 + rate / 400, k / 3.0);
        }
        totalInvestment.setText(Helper.rupeeFormat(deposit * months));
        totalInterest.setText(Helper.rupeeFormat(maturity - deposit * months));
        maturityAmount.setText(Helper.rupeeFormat(maturity));
        result_layout.setVisibility(View.VISIBLE);
        // Brings the results into view once they are laid out.
        scroller.post(() -> scroller.smoothScrollTo(0, result_layout.getTop()));
    }

    @Override
    public void onBackPressed() {
        AdCode.showIntWithLoaderOnBack(this);
    }
}
