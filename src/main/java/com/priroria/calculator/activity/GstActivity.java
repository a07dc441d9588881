package com.priroria.calculator.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.priroria.calculator.ChikuAI;
import com.priroria.calculator.R;
import com.priroria.calculator.ads.AdCode;
import com.priroria.calculator.helper.Helper;

/**
 * GST on an amount typed on the screen's own keypad, at a rate from tax_array. The results follow
 * every key, rate and add / remove change.
 */
public class GstActivity extends ChikuAI {

    TextView amountText, beforeTaxText, gstText, finalPriceText;
    Spinner taxes;
    CheckBox removeAdd;
    String typed = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gst);
        AdCode.showRectBanner(this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(this, findViewById(R.id.banner_top));

        amountText = findViewById(R.id.amount);
        beforeTaxText = findViewById(R.id.tv_beforeTaxNo);
        gstText = findViewById(R.id.gstamount);
        finalPriceText = findViewById(R.id.tv_finalPriceNo);
        taxes = findViewById(R.id.sp_listOfTaxes);
        removeAdd = findViewById(R.id.removeadd);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.tax_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        taxes.setAdapter(adapter);
        taxes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                calculate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Same toggle as the VAT screen: checked removes GST and the label offers the other way.
        removeAdd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            removeAdd.setText(getString(isChecked ? R.string.add : R.string.remove));
            calculate();
        });

        int[] digits = {R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
                R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine};
        for (int i = 0; i < digits.length; i++) {
            String digit = String.valueOf(i);
            // A leading zero is replaced rather than kept, so 0 then 5 reads 5.
            findViewById(digits[i]).setOnClickListener(v -> type(typed.equals("0") ? digit : typed + digit));
        }
        findViewById(R.id.btn_point).setOnClickListener(v -> {
            if (!typed.contains(".")) {
                type((typed.isEmpty() ? "0" : typed) + ".");
            }
        });
        findViewById(R.id.layout_clear).setOnClickListener(v -> {
            if (!typed.isEmpty()) {
                type(typed.substring(0, typed.length() - 1));
            }
        });
        findViewById(R.id.layout_clearValue).setOnClickListener(v -> type(""));

        Helper.setTools(getString(R.string.gst), this, true);
    }

    /**
     * Keeps at most 7 digits before the point (below 1 crore) and 2 after it.
     */
    private void type(String text) {
        int point = text.indexOf('.');
        if ((point < 0 ? text.length() : point) > 7 || (point >= 0 && text.length() - point > 3)) {
            return;
        }
        typed = text;
        amountText.setText(typed.isEmpty() ? getString(R.string.zero) : typed);
        calculate();
    }

    /**
     * Add: GST = amount * rate / 100 and the final price is amount + GST (1,000 at 18 gives 180 and
     * 1,180). Remove: the amount already holds GST, the price before tax is amount * 100 / (100 +
     * rate) and GST is the rest (1,180 at 18 gives 1,000 and 180).
     */
    private void calculate() {
        double amount = 0;
        try {
            amount = Double.parseDouble(typed);
        } catch (NumberFormatException ignored) {
        }
        String item = String.valueOf(taxes.getSelectedItem());
        double rate = Double.parseDouble(item.replace("%", "").trim());
        double before, gst, total;
        if (removeAdd.isChecked()) {
            total = amount;
            before = Math.round(amount * 100 / (100 + rate) * 100) / 100.0;
            gst = Math.round((total - before) * 100) / 100.0;
        } else {
            before = amount;
            gst = Math.round(amount * rate) / 100.0;
            total = Math.round((amount + gst) * 100) / 100.0;
        }
        beforeTaxText.setText(Helper.rupeeFormat(before));
        gstText.setText(Helper.rupeeFormat(gst));
        finalPriceText.setText(Helper.rupeeFormat(total));
    }

    @Override
    public void onBackPressed() {
        AdCode.showIntWithLoaderOnBack(this);
    }
}
