/*
 * RecyclerView adapter that shows each Intro as a page with a title, details and a cover image. It
 * keeps the caller's list itself, so the list's size sets the page count and each bind reads the
 * entry at its position.
 */
package com.priroria.calculator.intro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priroria.calculator.R;

import java.util.List;

public class IntroAdapter extends RecyclerView.Adapter<IntroAdapter.IntroHolder> {


    List<Intro> list;

    public IntroAdapter(List<Intro> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public IntroHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new IntroHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_intro,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull IntroHolder holder, int position) {
        Intro intro = list.get(position);
        holder.title.setText(intro.getTitle());
        holder.details.setText(intro.getDetails());
        // Glide loads the cover resource id and shows R.drawable.cover while loading and when
        // loading fails.
        Glide.with(holder.itemView.getContext())
                .load(intro.getCover())
                .placeholder(R.drawable.cover)
                .error(R.drawable.cover)
                .into(holder.cover);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

     /**
      * Looks up the three views once for each holder, so binding only sets their contents.
      */
     public static class IntroHolder extends RecyclerView.ViewHolder{
        TextView title,details;
        ImageView cover;
        public IntroHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_intro_title);
            details = itemView.findViewById(R.id.item_intro_details);
            cover = itemView.findViewById(R.id.item_intro_cover);
        }
    }

}
