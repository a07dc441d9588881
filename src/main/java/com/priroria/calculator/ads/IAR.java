/*
 * Decides from stored counters whether to launch the Play in-app review flow, then requests and
 * launches it. rateFlow reads a launch counter and a yyyyMMdd date number from the "apprater"
 * preferences, calls showRating when allowed and writes the updated counters back; showRating
 * keeps the ReviewManager and ReviewInfo in fields while its two asynchronous tasks complete.
 */
package com.priroria.calculator.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class IAR {

    Activity activity;
    ReviewManager manager;
    ReviewInfo reviewInfo;

    /**
     * A prompt is allowed while launch_count is 0, 1 or 2, so up to three prompts run before the
     * pause.
     */
    private static final int TOTAL_SHOW = 2;
    private static final int DAY_GAP = 2;

    public IAR(Activity activity) {
        this.activity = activity;
    }

    public void rateFlow() {
        SharedPreferences prefs = activity.getSharedPreferences("apprater", Activity.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        int launch_count = prefs.getInt("launch_count", 0);
        int date_count = prefs.getInt("date_count", 0);

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String date = sdf.format(calendar.getTime());
        // The yyyyMMdd string parsed as an integer grows day by day, so plain integer comparison
        // orders dates.
        int currentDate = Integer.parseInt(date);
        // On first run the stored date becomes today, but the local date_count stays 0, so this
        // same call passes the check below and can prompt.
        if (date_count == 0) {
            edit.putInt("date_count", currentDate);
        }

        if (currentDate > date_count) {
            if (launch_count <= TOTAL_SHOW) {
                edit.putInt("launch_count", prefs.getInt("launch_count", 0) + 1);
                showRating();
            } else {
                // After the third prompt the stored number is set DAY_GAP above today and the
                // counter reset; prompts resume once currentDate exceeds that number.
                edit.putInt("date_count", currentDate + DAY_GAP);
                edit.putInt("launch_count", 0);
            }
        }
        edit.apply();

        Log.d("CHECKDDD", "rateFlow: " + date_count);
        Log.d("CHECKDDD", "rateFlow: " + launch_count);
        Log.d("CHECKDDD", "rateFlow: " + currentDate);

    }

    public void showRating() {
        manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // The review dialog may not appear; completion of launchReviewFlow is only logged and
        // gives no result about rating.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        Log.d("Checkccc","RATED");
                    }
                });
            } else {
                Log.d("Checkccc", "IAR: Failed to start review");
            }
        });
    }

}
