/*
 * Shows a notification dialog built from the shared static pop, after checks on its priority,
 * pop_id and version decide whether it appears at all. When it passes, startPop records its pop_id
 * in preferences and fills a custom layout with the title, a linkified message, an optional action
 * button and a cover image. A priority-2 pop cannot be dismissed, because cancelling or closing it
 * calls startPop again. Callers must set Pop.pop before calling startPop; while it is null nothing
 * happens.
 */
package com.priroria.calculator.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.priroria.calculator.R;
import com.priroria.calculator.helper.Helper;
import com.priroria.calculator.helper.Pref;
import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import java.util.Objects;

public class Pop {

    /**
     * Shared instance read both by startPop and, at click time, by the action button's listener.
     */
    public static Pop pop;
    String id, pop_id, title, cover, message, action_name, action_type, action_value;
    int priority, version;

    public Pop(String id, String pop_id, String title, String cover, String message, String action_name, String action_type, String action_value, int priority, int version) {
        this.id = id;
        this.pop_id = pop_id;
        this.title = title;
        this.cover = cover;
        this.message = message;
        this.action_name = action_name;
        this.action_type = action_type;
        this.action_value = action_value;
        this.priority = priority;
        this.version = version;
    }

    public static void startPop(Activity activity) {

        // Read before the checks, so the priority-0 test compares against the id saved when a
        // notification was last shown.
        String pop_id_store = Pref.getPref("pop_id", activity);
        if (pop != null) {
            // Priority 3 never shows.
            if (pop.priority == 3) return;
            // A priority-0 pop is skipped only when its pop_id equals the stored id, so it appears
            // once until another pop_id is stored.
            if (pop.priority == 0 && pop.pop_id.equals(pop_id_store)) return;
            // A priority-2 pop shows only when its version is above 1; for example, version 1
            // returns here.
            if (pop.priority == 2 && 1 >= pop.version) return;
            // Saved before the dialog opens, so the next call with the same priority-0 pop stops
            // at the check above.
            Pref.setPref("pop_id", pop.pop_id, activity);

            View view = activity.getLayoutInflater().inflate(R.layout.dialog_notification, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            // requireNonNull throws if the dialog has no window, rather than failing later on a
            // null.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Shown before the lookups below, because the dialog's views are found only once its
            // content is installed.
            dialog.show();

            ImageView close = dialog.findViewById(R.id.notification_close);
            ImageView pop_image = dialog.findViewById(R.id.notification_details_cover);
            CardView pop_image_con = dialog.findViewById(R.id.notification_details_coverContainer);
            TextView pop_title = dialog.findViewById(R.id.notification_details_title);
            TextView pop_message = dialog.findViewById(R.id.notification_details_message);
            TextView pop_btn = dialog.findViewById(R.id.notification_button);

            pop_title.setText(pop.title);
            SpannableString spannableString = new SpannableString(pop.message);
            Linkify.addLinks(spannableString, Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES | Linkify.WEB_URLS | Linkify.MAP_ADDRESSES);
            pop_message.setText(spannableString);
            // Link taps go to Helper.openLink, and returning true marks each tap as handled.
            pop_message.setMovementMethod(BetterLinkMovementMethod.newInstance().setOnLinkClickListener((textView, url) -> {

                Helper.openLink(url, activity);
                return true;
            }));
            pop_btn.setText(pop.action_name);
            // An empty action_name hides the button, so a pop without an action shows only its
            // close control.
            if (pop.action_name.isEmpty()) {
                pop_btn.setVisibility(View.GONE);
            } else {
                pop_btn.setVisibility(View.VISIBLE);
            }
            pop_btn.setOnClickListener(view1 -> {

                // Read from Pop.pop when the button is clicked, not when the dialog is built, so a
                // pop replaced in the meantime supplies its own values.
                String action_type = Pop.pop.action_type;
                String action_value = Pop.pop.action_value;
                // Any action_type other than UPDATE or URL leaves the click with no effect.
                switch (action_type) {
                    case "UPDATE":
                        String package_name = activity.getPackageName();
                        try {
                            // Opens the store app's page for this package; if no app handles the
                            // market scheme, the web store page is opened instead.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
                        } catch (ActivityNotFoundException exception) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + package_name)));
                        }
                        break;
                    case "URL":
                        Helper.openLink(action_value, activity);
                        break;
                }
            });
            // bg_cover is shown while the image loads and stays in place if loading fails.
            Glide.with(activity).load(pop.cover).placeholder(R.drawable.bg_cover).error(R.drawable.bg_cover).into(pop_image);
            // The cover container appears only for cover strings longer than 10 characters; a
            // 9-character value hides it.
            if (10 < pop.cover.length())
                pop_image_con.setVisibility(View.VISIBLE);
            else pop_image_con.setVisibility(View.GONE);

            // Priority 2 cannot be dismissed: cancelling or closing shows it again
            if (pop.priority == 2 && 1 < pop.version) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // Because only priority 0 is checked against the stored id, the same pop passes
                // the checks again and a new dialog opens.
                dialog.setOnCancelListener(dialogInterface -> startPop(activity));
                close.setOnClickListener(view1 -> {
                    // Dismissed first so that the new dialog opened by startPop does not stack on
                    // top of this one.
                    dialog.dismiss();
                    startPop(activity);
                });
            } else {
                close.setOnClickListener(view1 -> dialog.dismiss());
            }
        }
    }
}
