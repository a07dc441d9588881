/*
 * Shows a year-by-year table of Ppf entries, one item_ppf_result row each, with year, investment,
 * interest and balance cells. The adapter only displays values: it holds the caller's list as
 * given and computes nothing.
 */
package com.priroria.calculator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priroria.calculator.R;
import com.priroria.calculator.model.Ppf;

import java.util.List;

public class PpfResultAdapter extends RecyclerView.Adapter<PpfResultAdapter.PpfResultHolder> {
    List<Ppf> list;

    public PpfResultAdapter(List<Ppf> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public PpfResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PpfResultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ppf_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PpfResultHolder holder, int position) {
        Ppf ppf = list.get(position);
        // The getters' results go straight to setText; if one returned an int instead of text,
        // TextView would treat it as a string resource id, so the getters' types decide what is
        // shown.
        holder.year.setText(ppf.getYear());
        holder.investment.setText(ppf.getInvestment());
        holder.interest.setText(ppf.getInterest());
        holder.balance.setText(ppf.getBalance());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class PpfResultHolder extends RecyclerView.ViewHolder {
        /**
         * The four cells are looked up once per holder, so binding does not repeat the
         * findViewById calls.
         */
        TextView year, investment, interest, balance;

        public PpfResultHolder(@NonNull View itemView) {
            super(itemView);
            year = itemView.findViewById(R.id.item_ppf_year);
            investment = itemView.findViewById(R.id.item_ppf_investment);
            interest = itemView.findViewById(R.id.item_ppf_interest);
            balance = itemView.findViewById(R.id.item_ppf_balance);
        }
    }
}
