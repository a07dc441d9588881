/*
 * Inflates the activity_moratorium layout after the parent's onCreate, then hands the moratorium
 * string resource and this activity to Helper.setTools with a true flag.
 */
package com.priroria.calculator.activity;

import android.os.Bundle;

import com.priroria.calculator.ChikuAI;
import com.priroria.calculator.R;
import com.priroria.calculator.helper.Helper;

public class MoratoriumActivity extends ChikuAI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_moratorium);
        Helper.setTools(getString(R.string.moratorium), MoratoriumActivity.this, true);
    }
}
