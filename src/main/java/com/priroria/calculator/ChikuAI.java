/*
 * Base activity for the app's screens: it calls LocaleHelper.checkLocale on create and again on
 * restart. Any exception from that call is swallowed, so a locale problem never stops a screen
 * from opening or resuming.
 */
package com.priroria.calculator;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.priroria.calculator.local.LocaleHelper;

public class ChikuAI extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            LocaleHelper.checkLocale(this);
        }catch (Exception ignored){}
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        try {
            LocaleHelper.checkLocale(this);
        }catch (Exception ignored){}
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(overrideConfiguration);
    }
}
