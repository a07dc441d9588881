package com.priroria.calculator.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.priroria.calculator.ChikuAI;
import com.priroria.calculator.R;
import com.priroria.calculator.ads.AdCode;
import com.priroria.calculator.helper.Helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Systematic investment plan: a monthly investment at an expected annual return for a tenure in
 * years or months. Shows the amount invested, the returns, the maturity value and its date.
 */
public class SipActivity extends ChikuAI {

    EditText investmentEdt, rateEdt, tenureEdt;
    RadioGroup group;
    Button day, calculateButton, resetButton;
    LinearLayout result_layout;
    ScrollView scroller;
    TextView totalInvestment, totalInterest, maturityAmount, maturityDate;
    // The first SIP date; today until the user picks another.
    final Calendar start = Calendar.getInstance();
    final SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sip);

        AdCode.showRectBanner(SipActivity.this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(SipActivity.this, findViewById(R.id.banner_top));

        investmentEdt = findViewById(R.id.InvestmentAmoount);
        rateEdt = findViewById(R.id.interest);
        tenureEdt = findViewById(R.id.tenure);
        group = findViewById(R.id.togle);
        day = findViewById(R.id.date);
        calculateButton = findViewById(R.id.calculateButton);
        resetButton = findViewById(R.id.resetButton);
        result_layout = findViewById(R.id.result_layout);
        scroller = findViewById(R.id.scroller);
        totalInvestment = findViewById(R.id.totalInvestment);
        totalInterest = findViewById(R.id.totalInterest);
        maturityAmount = findViewById(R.id.maturityAmount);
        maturityDate = findViewById(R.id.Matuirtydate);

        day.setText(format.format(start.getTime()));
        day.setOnClickListener(v -> new DatePickerDialog(this, (view, year, month, date) -> {
            start.set(year, month, date);
            day.setText(format.format(start.getTime()));
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)).show());

        calculateButton.setOnClickListener(v -> calculate());
        resetButton.setOnClickListener(v -> {
            investmentEdt.setText("");
            rateEdt.setText("");
            tenureEdt.setText("");
            result_layout.setVisibility(View.GONE);
        });

        Helper.setTools(getString(R.string.systematic_investment_plan), SipActivity.this, true);
    }

    /**
     * maturity = P × ((1 + i)^n − 1) / i × (1 + i), with i = rate/1200 and n whole months; a 0%
     * return gives P × n. Blank or unreadable fields, a tenure over 360 months or a rate over 50%
     * stop with a toast.
     */
    public void calculate() {
        double investment, rate;
        int months;
        try {
            investment = Double.parseDouble(investmentEdt.getText().toString());
            rate = Double.parseDouble(rateEdt.getText().toString());
            // Year input is turned into months; a fraction of a month is dropped.
            months = (int) (Double.parseDouble(tenureEdt.getText().toString())
                    * (group.getCheckedRadioButtonId() == R.id.year ? 12 : 1));
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), R.string.enter_inputs, Toast.LENGTH_SHORT).show();
            return;
        }
        if (months > 360) {
            Toast.makeText(this, R.string.tenure_should_be_less_than_30_years, Toast.LENGTH_SHORT).show();
            return;
        }
        if (rate > 50) {
            Toast.makeText(this, R.string.interest_rate_should_be_less_than_50_percent, Toast.LENGTH_SHORT).show();
            return;
        }

        double i = rate / 1200;
        double maturity = i == 0 ? investment * months
                : investment * (Math.pow(1 + i, months) - 1) / i * (1 + i);
        totalInvestment.setText(Helper.rupeeFormat(investment * months));
        totalInterest.setText(Helper.rupeeFormat(maturity - investment * months));
        maturityAmount.setText(Helper.rupeeFormat(maturity));

        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, months);
        maturityDate.setText(format.format(end.getTime()));
        result_layout.setVisibility(View.VISIBLE);
        // Brings the results into view once they are laid out.
        scroller.post(() -> scroller.smoothScrollTo(0, result_layout.getTop()));
    }

    @Override
    public void onBackPressed() {
        AdCode.showIntWithLoaderOnBack(this);
    }
}
