/*
 * A VAT calculator screen with four linked fields: VAT percentage, net price, gross price and tax
 * amount. Each field's watcher reacts only while that field has focus, and then calls detectChange
 * with that field's type. detectChange reads all four fields, treating blank or unparsable text as
 * zero, and passes them to calculate only when the VAT rate is positive. calculate writes the
 * derived fields according to which field changed and whether the checkbox selects remove mode.
 */
package com.priroria.calculator.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;

import com.priroria.calculator.ChikuAI;
import com.priroria.calculator.R;
import com.priroria.calculator.ads.AdCode;
import com.priroria.calculator.helper.Helper;
import com.priroria.calculator.helper.MoneyCounter;

public class VatActivity extends ChikuAI {

    EditText vat,netPrice,grossPrice,taxAmount;
    CheckBox checkBox;
    /**
     * These type tags are only compared with each other through equals, so they just need to be
     * distinct.
     */
    String TYPE_VAT = "vats";
    String TYPE_NET = "nets";
    String TYPE_GROSS = "gross";
    String TYPE_TAX= "taxs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vat);
        AdCode.showRectBanner(this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(this, findViewById(R.id.banner_top));
        vat = findViewById(R.id.vat_vat);
        netPrice = findViewById(R.id.vat_net);
        grossPrice = findViewById(R.id.vat_gross);
        taxAmount = findViewById(R.id.vat_tax);
        checkBox = findViewById(R.id.vat_remove);

        vat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // calculate writes text into the other fields, which fires their watchers too.
                // Those fields lack focus while the user types here, so this guard stops the
                // writes from starting another calculation.
                if(vat.hasFocus()){
                    detectChange(TYPE_VAT);
                }
            }
        });

        netPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(netPrice.hasFocus()){
                    detectChange(TYPE_NET);
                }
            }
        });

        grossPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(grossPrice.hasFocus()){
                    detectChange(TYPE_GROSS);
                }
            }
        });

        taxAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(taxAmount.hasFocus()){
                    detectChange(TYPE_TAX);
                }
            }
        });


        // The checked state is passed to calculate as isRemove. Toggling it reruns the calculation
        // as if the VAT field had changed, so the derived fields follow the new mode at once.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                checkBox.setText(getString(R.string.add));
            }else{
                checkBox.setText(getString(R.string.remove));
            }
            detectChange(TYPE_VAT);
        });

        // The VAT field is cleared first. If a field still has focus, its watcher then sees a zero
        // rate, and detectChange skips the calculation.
        findViewById(R.id.clear_all).setOnClickListener(view -> {
            vat.setText("");
            netPrice.setText("");
            grossPrice.setText("");
            taxAmount.setText("");
        });

        Helper.setTools(getString(R.string.vat),this,true);

    }

    /**
     * Spaces are stripped before each parse, so "1 000" reads as 1000. Any field that fails to
     * parse stays 0.
     */
    private void detectChange(String changedType) {
        double vatPercentage = 0;
        try{
            vatPercentage = Double.parseDouble(vat.getText().toString().replace(" ",""));
        }catch (Exception e){

        }
        double netAmount = 0;
        try{
            netAmount = Double.parseDouble(netPrice.getText().toString().replace(" ",""));
        }catch (Exception e){

        }
        double grossAmount = 0;
        try{
            grossAmount = Double.parseDouble(grossPrice.getText().toString().replace(" ",""));
        }catch (Exception e){

        }
        double taxAmountA = 0;
        try{
            taxAmountA = Double.parseDouble(taxAmount.getText().toString().replace(" ",""));
        }catch (Exception e){

        }
        // Exceptions thrown inside calculate are caught here and only logged, so the displayed
        // fields keep their previous values.
        try{
            if(vatPercentage>0) {
                calculate(vatPercentage, netAmount,grossAmount,taxAmountA,changedType,checkBox.isChecked());
            }else{
                Log.d("CNUHLWIUW", "detectChange: VAT not entered" );
            }
        }catch (Exception e){
            Log.d("CNUHLWIUW", "detectChange: Exception Error : "+e.toString());
        }
    }

    private void calculate(double vat, double net, double gross, double tax, String changedType, boolean isRemove) {
        Log.d("CNUHLWIUW", "VAT : "+vat);
        Log.d("CNUHLWIUW", "NET : "+net);
        Log.d("CNUHLWIUW", "GROSS : "+gross);
        Log.d("CNUHLWIUW", "TAX : "+tax);
        // In add mode, net 100 at 18 gives gross 100 + 18 = 118 and tax 18. In remove mode the
        // entered net is treated as VAT-inclusive: 118/(18+100)*100 gives 100, which is written
        // into the gross field, with tax 118 - 100 = 18.
        if(changedType.equals(TYPE_VAT) && net > 0 ){
            double grossA = net+ net*(vat/100);
            double taxA = grossA - net;
            if(isRemove){
                grossA = net/(vat+100)*100;
                taxA = net - grossA;
            }
            grossPrice.setText(MoneyCounter.rupeeFormat(grossA));
            taxAmount.setText(MoneyCounter.rupeeFormat(taxA));

        }else if(changedType.equals(TYPE_NET) && vat > 0 ){
            double grossA = net+ net*(vat/100);
            double taxA = grossA - net;
            if(isRemove){
                grossA = net/(vat+100)*100;
                taxA = net - grossA;
            }
            grossPrice.setText(MoneyCounter.rupeeFormat(grossA));
            taxAmount.setText(MoneyCounter.rupeeFormat(taxA));
        }else if(changedType.equals(TYPE_GROSS)) {
            // detectChange already guarantees vat > 0, so in practice only gross > 0 decides
            // whether anything is written.
            if(gross > 0 && (vat > 0 || net>0 || tax > 0)){
                // In add mode the gross price includes VAT: 118 at 18 gives tax 118/118*18 = 18
                // and net 118 - 18 = 100.
                double taxC = gross/(100+vat)*vat;
                double netC = gross - taxC;
                if(isRemove){
                    // In remove mode gross is the amount without VAT: 100 at 18 gives tax 18 and
                    // net 118.
                    taxC = gross*(vat/100);
                    netC = gross+taxC;
                }
                netPrice.setText(MoneyCounter.rupeeFormat(netC));
                taxAmount.setText(MoneyCounter.rupeeFormat(taxC));

            }

        }else if(changedType.equals(TYPE_TAX)) {
            //do nothing

        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving the screen depends on
        // AdCode.showIntWithLoaderOnBack.
        AdCode.showIntWithLoaderOnBack(this);
    }
}
