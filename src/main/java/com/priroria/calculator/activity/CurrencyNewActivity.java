package com.priroria.calculator.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.priroria.calculator.ChikuAI;
import com.priroria.calculator.R;
import com.priroria.calculator.ads.AdCode;
import com.priroria.calculator.api.Const;
import com.priroria.calculator.api.Vly;
import com.priroria.calculator.helper.Helper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Converts an amount from the picked currency into every other one, at the rates currency.php
 * gives when the screen opens.
 */
public class CurrencyNewActivity extends ChikuAI {

    EditText amountEdit;
    Spinner currencySpinner;
    Button calculateButton;
    TextView dateText;
    LinearLayout result_layout;
    /** rates[X] = units of X for one unit of the server's base currency; null until loaded. */
    JSONObject rates;
    List<String> codes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_new);

        AdCode.showRectBanner(this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(this, findViewById(R.id.banner_top));

        amountEdit = findViewById(R.id.amount);
        currencySpinner = findViewById(R.id.currency);
        calculateButton = findViewById(R.id.calculateButton);
        dateText = findViewById(R.id.date);
        result_layout = findViewById(R.id.result_layout);

        calculateButton.setOnClickListener(v -> convert());

        Helper.setTools(getString(R.string.currency_conversion), this, true);

        loadRates();
    }

    /**
     * Expects {"res":{"base","date","rates":{code: rate, ...}}}. The codes fill the spinner in the
     * server's order. A failed request or a malformed answer shows a toast and leaves no rates.
     */
    private void loadRates() {
        StringRequest request = new StringRequest(Request.Method.GET, Const.CURRENCY, response -> {
            try {
                JSONObject res = new JSONObject(response).getJSONObject("res");
                JSONObject loaded = res.getJSONObject("rates");
                List<String> list = new ArrayList<>();
                for (Iterator<String> keys = loaded.keys(); keys.hasNext(); ) {
                    String code = keys.next();
                    // A rate that is not a positive number makes the whole answer malformed.
                    if (!(loaded.getDouble(code) > 0)) throw new JSONException(code);
                    list.add(code);
                }
                dateText.setText(getString(R.string.as_per_date) + " : " + res.getString("date"));
                rates = loaded;
                codes = list;
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_item, codes);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                currencySpinner.setAdapter(adapter);
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }, error -> Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show());

        Vly.request(request, this);
    }

    /**
     * amount / rates[from] * rates[to] for every other currency, one line each, e.g. 12 USD at
     * USD 0.012 gives "INR : 1,000". Without rates it shows the load error again.
     */
    private void convert() {
        double amount;
        try {
            amount = Double.parseDouble(amountEdit.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), getString(R.string.enter_inputs), Toast.LENGTH_SHORT).show();
            return;
        }
        if (rates == null) {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        String from = codes.get(currencySpinner.getSelectedItemPosition());
        result_layout.removeAllViews();
        for (String code : codes) {
            if (code.equals(from)) continue;
            double value = amount / rates.optDouble(from) * rates.optDouble(code);
            TextView line = new TextView(this);
            line.setTextColor(getResources().getColor(R.color.text));
            line.setTextSize(18);
            line.setPadding(0, 8, 0, 8);
            line.setText(code + " : " + Helper.rupeeFormat(Math.round(value * 100) / 100.0));
            result_layout.addView(line);
        }
    }

    @Override
    public void onBackPressed() {
        AdCode.showIntWithLoaderOnBack(this);
    }
}
