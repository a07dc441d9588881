/*
 * Lists Language entries in a RecyclerView, each row showing an icon, a title and a radio button
 * whose checked state mirrors the item's isCheck flag. A row tap changes no check state itself. It
 * hands the item and its position to the SelectLanguage callback, so the owner must update the
 * flags and refresh the adapter before any radio button changes.
 */
package com.priroria.calculator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priroria.calculator.R;
import com.priroria.calculator.interfaces.SelectLanguage;
import com.priroria.calculator.model.Language;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    List<Language> list;
    SelectLanguage selectLanguage;

    public LanguageAdapter(List<Language> list, SelectLanguage selectLanguage) {
        this.list = list;
        this.selectLanguage = selectLanguage;
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        Language language = list.get(position);
        holder.icon.setImageResource(language.getIcon());
        holder.title.setText(language.getTitle());
        // This is set on every bind, including false, so a recycled row does not keep the previous
        // item's checked state.
        holder.radioButton.setChecked(language.isCheck());

        holder.itemView.setOnClickListener(view -> {
            // position is the value captured when the row was bound; if the list changes without a
            // rebind, it can differ from the item's current index.
            selectLanguage.select(language, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class LanguageHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        RadioButton radioButton;

        public LanguageHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_language_icon);
            title = itemView.findViewById(R.id.item_language_title);
            radioButton = itemView.findViewById(R.id.item_language_selected);
        }
    }
}
