/*
 * Projects year-by-year growth of a fixed yearly deposit at a percentage rate over a number of
 * years, then shows three totals and a per-year table. onCreate loads the layout and banners,
 * binds views, and wires three buttons: calculate runs calculatePPF and then hides the keyboard,
 * reset clears the output, and chart reveals the table that each calculation hides. calculatePPF
 * rebuilds the running totals kept in fields on every run and feeds a fresh list of Ppf rows to a
 * PpfResultAdapter.
 */
package com.priroria.calculator.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.priroria.calculator.ChikuAI;
import com.priroria.calculator.R;
import com.priroria.calculator.adapter.PpfResultAdapter;
import com.priroria.calculator.ads.AdCode;
import com.priroria.calculator.helper.Helper;
import com.priroria.calculator.model.Ppf;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PpfNewActivity extends ChikuAI {

    EditText investmentEditText, interestEditText, yearsEditText;
    Button calculateButton, resetButton;
    Button chartButton;
    LinearLayout resultTable;
    int click = 0;
    int no_of = 3;
    LinearLayout result_layout;
    TextView txt_total_interest, txt_total_investment, txt_total_gross;
    /**
     * Running totals are zeroed at the start of each calculation and accumulated in its yearly
     * loop, so values never carry over between runs.
     */
    double totalInterest = 0;
    double totalInvestment = 0;
    double grossAmount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppf_new);

        AdCode.showRectBanner(PpfNewActivity.this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(PpfNewActivity.this, findViewById(R.id.banner_top));

        // This must come before the listener setup, because the buttons are null until
        // initializeUI binds them.
        initializeUI();

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFields();
            }
        });

        chartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultTable.setVisibility(View.VISIBLE);
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                calculatePPF();

                hideKeyboard();
            }
        });

        Helper.setTools(getString(R.string.ppf), PpfNewActivity.this, true);
    }

    private void initializeUI() {
        investmentEditText = findViewById(R.id.investmentEditText);
        interestEditText = findViewById(R.id.interestEditText);
        yearsEditText = findViewById(R.id.yearsEditText);
        calculateButton = findViewById(R.id.calculateButton);
        resetButton = findViewById(R.id.resetButton);
        resultTable = findViewById(R.id.result_table);
        chartButton = findViewById(R.id.chartButton);
        result_layout=findViewById(R.id.result_layout);
        txt_total_investment = findViewById(R.id.total_investment);
        txt_total_interest = findViewById(R.id.total_interest);
        txt_total_gross = findViewById(R.id.total_gross);
    }

    public void calculatePPF() {
        String investmentStr = investmentEditText.getText().toString();
        try {
            // Empty or non-numeric text throws here and is only logged, so the empty-field check
            // below still catches blanks. A value above 1500000 is written back into the field as
            // 1500000.
            if (Double.parseDouble(investmentStr) > 1500000) {
                Toast.makeText(getApplicationContext(), "PPF to be below 15,00,000 ", Toast.LENGTH_SHORT).show();
                investmentEditText.setText(String.valueOf(1500000));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String interestStr = interestEditText.getText().toString();
        String yearsStr = yearsEditText.getText().toString();

        // Only blank fields are rejected here; text like "abc" gets through and becomes 0 in the
        // parse helpers.
        if (investmentStr.isEmpty() || interestStr.isEmpty() || yearsStr.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please fill in all fields.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The field is read again instead of using investmentStr, so a value capped above takes
        // effect, for example 2000000 is entered and 1500000 is used.
        double yearlyDeposit = parseDouble(investmentEditText.getText().toString());
        double interestRate = parseDouble(interestEditText.getText().toString());
        int years = parseInt(yearsEditText.getText().toString());

        grossAmount = 0;
        totalInterest = 0;
        totalInvestment = 0;

        result_layout.setVisibility(View.VISIBLE);

        List<Ppf> ppfres = new ArrayList<>();

        double totalPpfBalance = 0.0;  // Initial PPF balance

        // Each year's deposit is added before interest is applied, so it earns interest that same
        // year. For a deposit of 1000 at 10% over 2 years, year 1 gives 1000 + 100 = 1100 and year
        // 2 gives 2100 + 210 = 2310. Zero or negative years skip the loop and leave all totals at
        // 0.
        for (int year = 1; year <= years; year++) {
            // Add yearly deposit to the balance
            totalPpfBalance += yearlyDeposit;

            // Calculate interest for the year
            double interestForYear = totalPpfBalance * (interestRate / 100);

            // Add interest to the balance
            totalPpfBalance += interestForYear;

            totalInterest += interestForYear;
            totalInvestment += yearlyDeposit;
            // After the loop this holds the final year's balance.
            grossAmount = totalPpfBalance;

            String yearText = String.valueOf(year);
            String depositText = Helper.rupeeFormat(yearlyDeposit);
            String interestText = Helper.rupeeFormat(interestForYear);
            String balanceText = Helper.rupeeFormat(totalPpfBalance);

            ppfres.add(new Ppf(yearText, depositText, interestText, balanceText));
        }

        Log.d("CSSSSSSSSSS", "calculatePPF: " + totalInvestment);
        Log.d("CSSSSSSSSSS", "calculatePPF: " + totalInterest);
        Log.d("CSSSSSSSSSS", "calculatePPF: " + grossAmount);

        // The "#" pattern rounds to a whole number with no grouping, and US symbols keep the
        // output parseable by Double.parseDouble under any device locale; these rounded values
        // feed only the logs below.
        DecimalFormat df = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
        double formattedInvestment = Double.parseDouble(df.format(totalInvestment));
        double formattedInterest = Double.parseDouble(df.format(totalInterest));
        double formattedGrossAmount = Double.parseDouble(df.format(grossAmount));

        // Log for debugging
        Log.d("CSSSSSSSSSS", "F: " + formattedInvestment);
        Log.d("CSSSSSSSSSS", "F: " + formattedInterest);
        Log.d("CSSSSSSSSSS", "F: " + formattedGrossAmount);

        // The displayed totals use the unrounded values formatted through Helper.rupeeFormat.
        txt_total_investment.setText(getString(R.string.total_investment_amount)+ " : " + Helper.rupeeFormat(totalInvestment));
        txt_total_interest.setText(getString(R.string.total_interest)+" : " + Helper.rupeeFormat(totalInterest));
        txt_total_gross.setText(getString(R.string.total_amount)+" : " + Helper.rupeeFormat(grossAmount));


        // The table starts hidden after every calculation; the chart button's listener shows it.
        resultTable.setVisibility(View.GONE);
        chartButton.setVisibility(View.VISIBLE);

        // Set data for the table
        RecyclerView recyclerView = findViewById(R.id.recycler_ppf);

        // A new adapter replaces the rows from any earlier calculation.
        PpfResultAdapter adapter = new PpfResultAdapter(ppfres);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns 0.0 for text that is not a number instead of throwing.
     */
    private double parseDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Returns 0 for text that is not a whole number, such as "5.5", which makes the year loop run
     * zero times.
     */
    private int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Only the deposit field is cleared; the rate and years fields keep their text, and the chart
     * button keeps its visibility.
     */
    public void resetFields() {
        investmentEditText.setText("");
        result_layout.setVisibility(View.GONE);
        resultTable.setVisibility(View.GONE);
       txt_total_investment.setText("");
        txt_total_interest.setText("");
        txt_total_gross.setText("");
    }

    /**
     * super is not called, so the back behaviour depends entirely on
     * AdCode.showIntWithLoaderOnBack.
     */
    @Override
    public void onBackPressed() {
        AdCode.showIntWithLoaderOnBack(this);
    }
}
