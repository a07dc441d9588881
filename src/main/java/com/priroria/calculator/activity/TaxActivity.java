/*
 * Works out a flat-rate tax from an income field and a rate field. The calculate button parses
 * both, computes the tax and the amount left, and shows them in the result layout. The reset
 * button clears both fields and hides the results.
 */
package com.priroria.calculator.activity;

import android.os.Bundle;
import android.view.View;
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
 * Income tax at a flat rate: the tax on the taxable income and what remains after it.
 */
public class TaxActivity extends ChikuAI {

    EditText incomeEdit, rateEdit;
    Button calculateButton, resetButton;
    LinearLayout result_layout;
    TextView taxText, netText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax);

        AdCode.showRectBanner(this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(this, findViewById(R.id.banner_top));

        incomeEdit = findViewById(R.id.income);
        rateEdit = findViewById(R.id.rateoftax);
        calculateButton = findViewById(R.id.calculateButton);
        resetButton = findViewById(R.id.resetButton);
        result_layout = findViewById(R.id.result_layout);
        taxText = findViewById(R.id.amount);
        netText = findViewById(R.id.netamount);

        calculateButton.setOnClickListener(v -> calculate());
        resetButton.setOnClickListener(v -> {
            incomeEdit.setText("");
            rateEdit.setText("");
            result_layout.setVisibility(View.GONE);
        });

        Helper.setTools(getString(R.string.tax), this, true);
    }

    /**
     * tax = income * rate / 100 and the rest is income - tax; for example 5,00,000 at 10 gives
     * 50,000 tax and 4,50,000 left. Blank or unparseable fields stop with a toast.
     */
    private void calculate() {
        double income, rate;
        try {
            income = Double.parseDouble(incomeEdit.getText().toString());
            rate = Double.parseDouble(rateEdit.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), getString(R.string.enter_inputs), Toast.LENGTH_SHORT).show();
            // Any previous result stays visible, because the result layout is not hidden on this
            // path.
            return;
        }
        // Scaling by the rate alone and dividing by 100 after rounding gives tax rounded to paise
        // in one step. For example 12,345.67 at 10 gives 123,456.7, which rounds to 123,457, so
        // the tax is 1,234.57.
        double tax = Math.round(income * rate) / 100.0;
        taxText.setText(Helper.rupeeFormat(tax));
        // The difference is rounded again because double subtraction can leave stray digits. Here
        // 12,345.67 − 1,234.57 shows as 11,111.10.
        netText.setText(Helper.rupeeFormat(Math.round((income - tax) * 100) / 100.0));
        result_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving the screen is left to this AdCode call.
        AdCode.showIntWithLoaderOnBack(this);
    }
}
