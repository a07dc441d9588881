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
 * Systematic withdrawal plan: a lump sum at an expected annual return, with a fixed monthly
 * withdrawal for a tenure in years or months. Shows the total withdrawn, the interest earned and
 * the balance left, with its date.
 */
public class SwpActivity extends ChikuAI {

    EditText investmentEdt, withdrawalEdt, rateEdt, tenureEdt;
    RadioGroup group;
    Button day, calculateButton, resetButton;
    LinearLayout result_layout;
    ScrollView scroller;
    TextView totalWithdrawal, totalInterest, balanceText, balanceDate;
    // The first SWP date; today until the user picks another.
    final Calendar start = Calendar.getInstance();
    final SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swp);

        AdCode.showRectBanner(SwpActivity.this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(SwpActivity.this, findViewById(R.id.banner_top));

        investmentEdt = findViewById(R.id.InvestmentAmoount);
        withdrawalEdt = findViewById(R.id.withdrawalAmoount);
        rateEdt = findViewById(R.id.interest);
        tenureEdt = findViewById(R.id.tenure);
        group = findViewById(R.id.togle);
        day = findViewById(R.id.date);
        calculateButton = findViewById(R.id.calculateButton);
        resetButton = findViewById(R.id.resetButton);
        result_layout = findViewById(R.id.result_layout);
        scroller = findViewById(R.id.scroller);
        totalWithdrawal = findViewById(R.id.totalamount);
        totalInterest = findViewById(R.id.totalInterest);
        balanceText = findViewById(R.id.Balance);
        balanceDate = findViewById(R.id.Matuirtydate);

        day.setText(format.format(start.getTime()));
        day.setOnClickListener(v -> new DatePickerDialog(this, (view, year, month, date) -> {
            start.set(year, month, date);
            day.setText(format.format(start.getTime()));
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)).show());

        calculateButton.setOnClickListener(v -> calculate());
        resetButton.setOnClickListener(v -> {
            investmentEdt.setText("");
            withdrawalEdt.setText("");
            rateEdt.setText("");
            tenureEdt.setText("");
            result_layout.setVisibility(View.GONE);
        });

        Helper.setTools(getString(R.string.systematic_withdrawal_plan), SwpActivity.this, true);
    }

    /**
     * Month by month the balance grows by i = rate/1200, then the withdrawal leaves. When the
     * balance can no longer cover a withdrawal, what is left is paid out and the plan ends that
     * month. Blank or unreadable fields, a tenure over 360 months or a rate over 50% stop with a
     * toast.
     */
    public void calculate() {
        double investment, withdrawal, rate;
        int months;
        try {
            investment = Double.parseDouble(investmentEdt.getText().toString());
            withdrawal = Double.parseDouble(withdrawalEdt.getText().toString());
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
        double balance = investment, withdrawn = 0;
        int month = 0;
        while (month < months && balance > 0) {
            month++;
            balance = balance * (1 + i);
            double paid = Math.min(withdrawal, balance);
            balance -= paid;
            withdrawn += paid;
        }
        totalWithdrawal.setText(Helper.rupeeFormat(withdrawn));
        totalInterest.setText(Helper.rupeeFormat(balance + withdrawn - investment));
        balanceText.setText(Helper.rupeeFormat(balance));

        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, month);
        balanceDate.setText(format.format(end.getTime()));
        result_layout.setVisibility(View.VISIBLE);
        // Brings the results into view once they are laid out.
        scroller.post(() -> scroller.smoothScrollTo(0, result_layout.getTop()));
    }

    @Override
    public void onBackPressed() {
        AdCode.showIntWithLoaderOnBack(this);
    }
}
