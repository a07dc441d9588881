package com.priroria.calculator.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroria.calculator.R;
import com.priroria.calculator.adapter.PpfResultAdapter;
import com.priroria.calculator.helper.Constants;
import com.priroria.calculator.helper.Helper;
import com.priroria.calculator.model.Ppf;

import java.util.ArrayList;
import java.util.List;

/**
 * Year-by-year statement of a lump sum compounded monthly: year, amount invested that year,
 * interest earned that year and balance at the year's end. A tenure that is not a whole number of
 * years ends with a shorter last year. Closing it tells the activity through onMessage.
 */
public class Statementsip extends Fragment {

    double tenure, rate, investment, maturity, interest;

    /** The activity that shows this fragment clears its dim overlay in onMessage. */
    public interface onMessageReadListner {
        void onMessage();
    }

    /**
     * tenure is in months and rate is the monthly fraction (12% a year is 0.01). first, day, month,
     * year and type are taken for the callers' sake; the statement does not need them.
     */
    public Statementsip(double first, double tenure, double rate, double investment, double maturity, double interest, int day, int month, int year, String type) {
        this.tenure = tenure;
        this.rate = rate;
        this.investment = investment;
        this.maturity = maturity;
        this.interest = interest;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.statementsip, container, false);

        List<Ppf> rows = new ArrayList<>();
        double start = investment;
        // One row per started year; the last one may cover fewer than 12 months.
        for (int year = 1; (year - 1) * 12 < tenure; year++) {
            double end = investment * Math.pow(1 + rate, Math.min(year * 12, tenure));
            rows.add(new Ppf(String.valueOf(year), Helper.rupeeFormat(year == 1 ? investment : 0),
                    Helper.rupeeFormat(end - start), Helper.rupeeFormat(end)));
            start = end;
        }

        RecyclerView recyclerView = view.findViewById(R.id.recycler_ppf);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new PpfResultAdapter(rows));

        ((TextView) view.findViewById(R.id.footer)).setText(
                getString(R.string.total_interest) + ": " + Helper.rupeeFormat(interest) + " " + Constants.CURRENCY_STORED + "\n"
                        + getString(R.string.maturity_value) + ": " + Helper.rupeeFormat(maturity) + " " + Constants.CURRENCY_STORED);

        view.findViewById(R.id.canceling).setOnClickListener(v -> {
            if (getActivity() instanceof onMessageReadListner)
                ((onMessageReadListner) getActivity()).onMessage();
            getParentFragmentManager().popBackStack();
        });
        return view;
    }
}
