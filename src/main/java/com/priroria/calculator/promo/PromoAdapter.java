/*
 * Shows Promo entries as RecyclerView rows. Each row inflates item_promo, loads its image into the
 * holder's ImageView with Glide, and opens the action URL on tap. The list is held by reference,
 * so the item count and bindings reflect its contents whenever RecyclerView asks.
 */
package com.priroria.calculator.promo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priroria.calculator.R;
import com.priroria.calculator.helper.Helper;

import java.util.List;

public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.PromoHolder> {

    List<Promo> list;
    Activity activity;

    public PromoAdapter(List<Promo> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public PromoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        return new PromoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PromoHolder holder, int position) {
        Promo promo = list.get(position);

        // Relative image paths are resolved against the promo server
        String image_url = promo.getImage_url();
        if (!promo.getImage_url().startsWith("http://") && !promo.getImage_url().startsWith("https://")) {
            image_url = "https://promo-server.example/" + promo.getImage_url();
        }

        // Glide uses the application context, so the load is not tied to this Activity's
        // lifecycle. sample_ad is shown both while loading and when loading fails.
        Glide.with(activity.getApplicationContext())
                .load(image_url)
                .placeholder(R.drawable.sample_ad)
                .error(R.drawable.sample_ad)
                .into(holder.imageView);

        // The lambda captures this bind's promo, so a recycled row opens the URL of the item it
        // was bound to last.
        holder.itemView.setOnClickListener(v -> Helper.openLink(promo.getAction_url(), activity));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class PromoHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public PromoHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
        }
    }
}
