/*
 * Shows the activity_lon layout once the parent's onCreate has run, then passes the localized loan
 * string and this activity to Helper.setTools with a true flag.
 */
package com.priroria.calculator.activity;

import android.os.Bundle;

import com.priroria.calculator.ChikuAI;
import com.priroria.calculator.R;
import com.priroria.calculator.helper.Helper;

public class LonActivity extends ChikuAI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lon);
        Helper.setTools(getString(R.string.loan), LonActivity.this, true);
    }
}
