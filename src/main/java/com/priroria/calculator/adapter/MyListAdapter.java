package com.priroria.calculator.adapter;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.List;

// PLACEHOLDER (build issue): replaced by the equity/lumpsum issue.
public class MyListAdapter extends ArrayAdapter<String> {
    public MyListAdapter(Activity context, List<String> names, List<Double> amounts, List<String> dates, List<Integer> ids, List<Double> tenures, List<Double> extra) {
        super(context, android.R.layout.simple_list_item_1, names);
    }
}
