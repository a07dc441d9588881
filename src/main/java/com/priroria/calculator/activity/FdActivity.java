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
 * Fixed deposit: a principal at an annual rate, compounded quarterly, for a tenure in years or
 * months. Shows the maturity amount, the interest earned and the maturity date.
 */
public class FdActivity extends ChikuAI {

    EditText principalEdt, rateEdt, tenureEdt;
    RadioGroup group;
    Button day, calculateButton, resetButton;
    LinearLayout result_layout;
    ScrollView scroller;
    TextView maturityAmount, totalInterest, maturityDate;
    // The deposit date; today until the user picks another.
    final Calendar start = Calendar.getInstance();
    final SimpleDateFormat format = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fd);

        AdCode.showRectBanner(FdActivity.this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(FdActivity.this, findViewById(R.id.banner_top));

        principalEdt = findViewById(R.id.principal);
        rateEdt = findViewById(R.id.interest);
        tenureEdt = findViewById(R.id.tenure);
        group = findViewById(R.id.togle);
        day = findViewById(R.id.date);
        calculateButton = findViewById(R.id.calculateButton);
        resetButton = findViewById(R.id.resetButton);
        result_layout = findViewById(R.id.result_layout);
        scroller = findViewById(R.id.scroller);
        maturityAmount = findViewById(R.id.maturityAmount);
        totalInterest = findViewById(R.id.totalInterest);
        maturityDate = findViewById(R.id.Matuirtydate);

        day.setText(format.format(start.getTime()));
        day.setOnClickListener(v -> new DatePickerDialog(this, (view, year, month, date) -> {
            start.set(year, month, date);
            day.setText(format.format(start.getTime()));
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH)).show());

        calculateButton.setOnClickListener(v -> calculate());
        resetButton.setOnClickListener(v -> {
            principalEdt.setText("");
            rateEdt.setText("");
            tenureEdt.setText("");
            result_layout.setVisibility(View.GONE);
        });

        Helper.setTools(getString(R.string.fd), FdActivity.this, true);
    }

    /**
     * maturity = P × (1 + r/400)^(4t) with t in years; 100000 at 8% for 1 year gives 108243.21.
     * Blank or unreadable fields, a tenure over 360 months or a rate over 50% stop with a toast.
     */
    public void calculate() {
        double principal, rate, months;
        try {
            principal = Double.parseDouble(principalEdt.getText().toString());
            rate = Double.parseDouble(rateEdt.getText().toString());
            // Year input is turned into months, the unit of the 360 limit and of the date.
            months = Double.parseDouble(tenureEdt.getText().toString())
                    * (group.getCheckedRadioButtonId() == R.id.year ? 12 : 1);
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

        double maturity = principal * Math.pow(1 + rate / 400, 4 * months / 12);
        maturityAmount.setText(Helper.rupeeFormat(maturity));
        totalInterest.setText(Helper.rupeeFormat(maturity - principal));

        // Calendar keeps the day valid: 31 Jan plus one month is 28 (or 29) Feb.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, (int) months);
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
