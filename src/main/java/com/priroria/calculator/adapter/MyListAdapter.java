package com.priroria.calculator.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priroria.calculator.R;
import com.priroria.calculator.helper.Constants;
import com.priroria.calculator.helper.Helper;

import java.util.List;

/**
 * History rows of a calculator's saved inputs: name, amount, date and tenure (years). Tapping a
 * row reopens the calling screen with the extra "Open" set to the row position, which the screen
 * reads to reload that row.
 */
public class MyListAdapter extends ArrayAdapter<String> {

    Activity context;
    List<String> names;
    List<Double> amounts;
    List<String> dates;
    List<Double> tenures;

    /** ids and extra are not shown (both callers pass null as extra). */
    public MyListAdapter(Activity context, List<String> names, List<Double> amounts, List<String> dates, List<Integer> ids, List<Double> tenures, List<Double> extra) {
        super(context, R.layout.history_element, names);
        this.context = context;
        this.names = names;
        this.amounts = amounts;
        this.dates = dates;
        this.tenures = tenures;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = convertView != null ? convertView : context.getLayoutInflater().inflate(R.layout.history_element, parent, false);

        ((TextView) row.findViewById(R.id.nameid)).setText(names.get(position));
        ((TextView) row.findViewById(R.id.historyPrincipal)).setText(Helper.rupeeFormat(amounts.get(position)) + " " + Constants.CURRENCY_STORED);
        ((TextView) row.findViewById(R.id.historyDate)).setText(dates.get(position) + "  |  " + tenures.get(position) + " " + context.getString(R.string.year));

        row.setOnClickListener(v -> {
            context.startActivity(new Intent(context, context.getClass()).putExtra("Open", String.valueOf(position)));
            context.finish();
        });
        return row;
    }
}
