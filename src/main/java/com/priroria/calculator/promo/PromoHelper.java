package com.priroria.calculator.promo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.priroria.calculator.R;
import com.priroria.calculator.api.Const;
import com.priroria.calculator.api.Vly;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The exit dialog shown on back from home: the promos from Const.PROMO, then Yes (exit the app),
 * Rate (the store page) and Cancel.
 */
public class PromoHelper {

    public static void showPromoDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout_exit_app);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The dialog opens at once with an empty list; the promos fill in when the server answers.
        List<Promo> list = new ArrayList<>();
        PromoAdapter adapter = new PromoAdapter(list, activity);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_promo);
        recyclerView.setAdapter(adapter);
        loadPromos(activity, list, adapter);

        dialog.findViewById(R.id.cv_yes).setOnClickListener(v -> {
            dialog.dismiss();
            activity.finishAffinity();
        });

        dialog.findViewById(R.id.cv_rate).setOnClickListener(v -> {
            dialog.dismiss();
            String appPackageName = activity.getPackageName();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });

        dialog.findViewById(R.id.cv_no).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Expects a JSON object with a "res" array of id, image_url, action_type and action_url. A
     * failed or malformed response leaves the list empty, never partly filled.
     */
    private static void loadPromos(Activity activity, List<Promo> list, PromoAdapter adapter) {
        StringRequest request = new StringRequest(Request.Method.GET, Const.PROMO, response -> {
            try {
                JSONArray res = new JSONObject(response).getJSONArray("res");
                List<Promo> promos = new ArrayList<>();
                for (int i = 0; i < res.length(); i++) {
                    JSONObject data = res.getJSONObject(i);
                    promos.add(new Promo(data.getString("id"), data.getString("image_url"),
                            data.getString("action_type"), data.getString("action_url")));
                }
                list.addAll(promos);
                adapter.notifyDataSetChanged();
            } catch (Exception ignored) {
            }
        }, error -> {
        });
        Vly.request(request, activity);
    }
}
