/*
 * Sends Volley string requests through one lazily created queue, giving each request a 3000 ms
 * timeout and one retry.
 */
package com.priroria.calculator.api;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class Vly {

    private static RequestQueue queue;

    public static void request(StringRequest request, Context context) {
        // With a backoff multiplier of 1.0, Volley raises the retry timeout from 3000 ms to 6000
        // ms.
        request.setRetryPolicy(new DefaultRetryPolicy(3000, 1, 1.0f));
        // One queue, on the application context, serves every call.
        if (queue == null)
            queue = Volley.newRequestQueue(context.getApplicationContext());
        queue.add(request);
    }
}
