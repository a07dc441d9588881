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
 * Return on investment: the gain, the ROI % over the whole period and the annualised ROI %.
 */
public class RoiActivity extends ChikuAI {

    EditText investedEdit, returnedEdit, yearsEdit;
    Button calculateButton, resetButton;
    LinearLayout result_layout;
    TextView gainText, roiText, annualText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roi);

        AdCode.showRectBanner(this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(this, findViewById(R.id.banner_top));

        investedEdit = findViewById(R.id.investment);
        returnedEdit = findViewById(R.id.amount);
        yearsEdit = findViewById(R.id.tenure);
        calculateButton = findViewById(R.id.calculateButton);
        resetButton = findViewById(R.id.resetButton);
        result_layout = findViewById(R.id.result_layout);
        gainText = findViewById(R.id.interestAmount);
        roiText = findViewById(R.id.interestValue);
        annualText = findViewById(R.id.totalInterest);

        calculateButton.setOnClickListener(v -> calculate());
        resetButton.setOnClickListener(v -> {
            investedEdit.setText("");
            returnedEdit.setText("");
            yearsEdit.setText("");
            result_layout.setVisibility(View.GONE);
        });

        Helper.setTools(getString(R.string.roi), this, true);
    }

    /**
     * gain = returned - invested, ROI = gain / invested * 100 and annualised ROI =
     * ((returned / invested)^(1 / years) - 1) * 100. For example 1,00,000 grown to 1,50,000 in 3
     * years gives 50,000, 50 % and 14.47 %. Blank fields, or a zero investment or period, stop with
     * a toast.
     */
    private void calculate() {
        double invested, returned, years;
        try {
            invested = Double.parseDouble(investedEdit.getText().toString());
            returned = Double.parseDouble(returnedEdit.getText().toString());
            years = Double.parseDouble(yearsEdit.getText().toString());
        } catch (NumberFormatException e) {
            invested = 0;
            returned = 0;
            years = 0;
        }
        if (invested <= 0 || years <= 0) {
            Toast.makeText(getApplicationContext(), getString(R.string.enter_inputs), Toast.LENGTH_SHORT).show();
            return;
        }
        double gain = returned - invested;
        gainText.setText(format(gain));
        roiText.setText(format(gain / invested * 100) + " %");
        annualText.setText(format((Math.pow(returned / invested, 1 / years) - 1) * 100) + " %");
        result_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Helper.rupeeFormat of the value rounded to two places, with the minus sign kept outside it
     * (rupeeFormat alone turns -100 into "-,100").
     */
    private String format(double value) {
        String text = Helper.rupeeFormat(Math.round(Math.abs(value) * 100) / 100.0);
        return value < 0 && !text.equals("0") ? "-" + text : text;
    }

    @Override
    public void onBackPressed() {
        AdCode.showIntWithLoaderOnBack(this);
    }
}
