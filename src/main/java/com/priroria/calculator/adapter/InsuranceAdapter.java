/*
 * Shows a list of Insurance items in a RecyclerView, with each row inflated from item_category and
 * showing a title and a cover image loaded by Glide. Tapping a row stores the chosen item in the
 * static Insurance.insurance field and then starts InsuranceDetailsActivity. The Intent carries no
 * extras, so the selection reaches that screen only through the shared static field, which must be
 * set before startActivity, as the click handler does.
 */
package com.priroria.calculator.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priroria.calculator.InsuranceDetailsActivity;
import com.priroria.calculator.R;
import com.priroria.calculator.model.Insurance;

import java.util.List;

public class InsuranceAdapter extends RecyclerView.Adapter<InsuranceAdapter.InsuranceHolder> {
    /**
     * Only the reference is stored, so the adapter shows the caller's list as it is at each bind.
     */
    List<Insurance> list;

    public InsuranceAdapter(List<Insurance> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public InsuranceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InsuranceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InsuranceHolder holder, int position) {
        Insurance insurance = list.get(position);
        holder.title.setText(insurance.getTitle());
        String coverUrl = insurance.getCover();
        // Relative cover paths are resolved against the content host
        if (!coverUrl.startsWith("http://") && !coverUrl.startsWith("https://")){
            // getCover() must not return null, since startsWith is called on it. Any value without
            // an http or https scheme gets the fixed https host prefix, so a path such as
            // img/a.png becomes an absolute URL.
            coverUrl = "https://content.example/"+coverUrl;
        }
        // The sample_ad drawable is used both while loading and when the load fails, so a failed
        // cover still shows the same image as during loading.
        Glide.with(holder.itemView.getContext()).load(coverUrl).placeholder(R.drawable.sample_ad).error(R.drawable.sample_ad).into(holder.cover);

        holder.itemView.setOnClickListener(view -> {
            // The click uses the item captured at bind time, not a position looked up at click
            // time.
            Insurance.insurance = insurance;
            holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), InsuranceDetailsActivity.class));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class InsuranceHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title;

        public InsuranceHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.item_category_cover);
            title = itemView.findViewById(R.id.item_category_title);
        }
    }
}
