/*
 * Static utilities that act on the Context, Activity or View passed to each call: clipboard and
 * share actions, link opening with layered fallbacks, toolbar and empty-state setup, a
 * connectivity check, and money text with Indian digit grouping. The methods keep no state between
 * calls. Both rupeeFormat overloads build their digits through extractMoney. That method writes
 * the digits right to left, so each caller reverses its result.
 */
package com.priroria.calculator.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import com.priroria.calculator.R;

import java.math.BigDecimal;

public class Helper {

    public static boolean NOT_FLASH;
    // copy text
    public static void copy(String ptext,Context context){
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled with the app name, and a short toast confirms the copy.
        ClipData myClip = ClipData.newPlainText(context.getString(R.string.app_name), ptext);
        myClipboard.setPrimaryClip(myClip);
        Toast.makeText(context,"Copied..",Toast.LENGTH_SHORT).show();
    }
    // share
    public static void shareText(String ptext, Context context){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, ptext);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // Wrapping the intent in a chooser shows the app picker every time, even when a default
        // app is set for plain text.
        context.startActivity(Intent.createChooser(intent, "Share using"));
    }
    // open link
    public static void openLink(String link, Context context){
        // The branch is chosen by substring, so any link containing these hosts anywhere takes
        // this path. The link must not be null, since contains runs outside every try.
        if (link.contains("youtube.com") || link.contains("youtu.be"))
        {
            Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // NEW_TASK lets a Context that is not an Activity start the activity.
            youtubeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Pinning the package makes startActivity throw when the YouTube app is absent, and
            // that throw triggers the browser fallback below.
            youtubeIntent.setPackage("com.google.android.youtube");
            try {
                context.startActivity(youtubeIntent);
            } catch (Exception e) {
                // Second attempt is the device's main browser app, with the link as data. If that
                // fails too, a plain VIEW intent is tried, and then a toast is shown.
                Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
                intent.setData(Uri.parse(link));
                try {
                    context.startActivity(intent);
                } catch (Exception ex) {
                    Intent browserIntent =
                            new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    try {
                        context.startActivity(browserIntent);
                    } catch (Exception exc) {
                        Toast.makeText(context, "Not Available", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (link.contains("play.google.com/store/apps/") || link.contains("play.google.com"))
        {
            try {
                // An implicit VIEW intent lets the system pick whichever app handles the link. On
                // failure it falls back through the same browser chain as above.
                Intent playIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                context.startActivity(playIntent);
            } catch (Exception e) {
                Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
                intent.setData(Uri.parse(link));
                try {
                    context.startActivity(intent);
                } catch (Exception ex) {
                    Intent browserIntent =
                            new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    try {
                        context.startActivity(browserIntent);
                    } catch (Exception exc) {
                        Toast.makeText(context, "Not Available", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else
        {
            try {
                // Other links open in a Custom Tab styled with the primary colour, the page title
                // and a share item. Any exception here falls back to a plain VIEW intent and then
                // to a toast.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                builder.setToolbarColor(context.getResources().getColor(R.color.colorPrimary));
                builder.setShowTitle(true);
                builder.addDefaultShareMenuItem();
                CustomTabsIntent customTabsIntent1 = builder.build();
                customTabsIntent1.launchUrl(context, Uri.parse(link));
            } catch (Exception chromeException) {
                Uri webpage = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                try {
                    context.startActivity(intent);
                } catch (Exception exc) {
                    Toast.makeText(context, "Error Link Not Available", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public static void setTools(String title,Activity activity,boolean back){
        // The activity's layout must contain tool_back and tool_title, otherwise findViewById
        // returns null and this line throws.
        activity.findViewById(R.id.tool_back).setOnClickListener(v ->{
            // When back is true, the click goes through the activity's back handling. When it is
            // false, the activity finishes directly and skips that handling.
            if (back){
                activity.onBackPressed();
            }else {
                activity.finish();
            }
        });
        ((TextView)activity.findViewById(R.id.tool_title)).setText(title);
    }

    public static String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Gives the API level, followed by the release name in parentheses.
        return "Android SDK: " + sdkVersion + " (" + release +")";
    }

    public static boolean checkConnection(Context context){
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only an active network of type Wi-Fi or mobile counts. Other network types, no active
        // network, or a missing service all return false.
        if(cm != null){
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null){
                if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI){
                    return true;
                }else if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE){
                    return true;
                }
            }
        }
        return false;
    }

    public static void showError(String message, Context context){
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

    public static void showEmpty(String error,int size,View root){
        try {
            // Sets the title first. The panel is then shown when size is zero or negative and
            // hidden when size is positive. Any exception, such as a missing view, is swallowed
            // and leaves the later steps undone.
            RelativeLayout del = root.findViewById(R.id.error_main);
            ((TextView)root.findViewById(R.id.error_title)).setText(error);
            if (size>0){
                del.setVisibility(View.GONE);
            }else {
                del.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){}

    }

    public static void showEmpty(String error,int size,Activity root){
        try {
            // Works like the View overload but looks the views up in the activity's content.
            RelativeLayout del = root.findViewById(R.id.error_main);
            ((TextView)root.findViewById(R.id.error_title)).setText(error);
            if (size>0){
                del.setVisibility(View.GONE);
            }else {
                del.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){}

    }

    /**
     * Indian digit grouping. For example, 1234567.891 becomes "12,34,567.89". The fraction is cut
     * to two digits, not rounded. Whole values use the int overload, so 1500.0 becomes "1,500".
     * The digits are taken in plain form, so 1 crore and more group the same way (1,07,96,711.47).
     */
    public static String rupeeFormat(double aDouble) {
        StringBuilder builder;
        // The plain form avoids exponent notation, so large and tiny values still split into
        // digits around a dot.
        String stk = BigDecimal.valueOf(aDouble).toPlainString();
        try {
            // indexOf gives -1 when there is no dot. The dot never sits at index 0, because the
            // plain form starts with a digit or a sign.
            if (stk.indexOf(".") > 0) {
                // An all-zero fraction sends the value down the whole-number path.
                long first = Long.parseLong(stk.split("\\.")[1]);
                if (first > 0) {
                    // Only the integer part goes through grouping. The fraction is appended
                    // afterwards, unchanged apart from the cut.
                    builder = extractMoney(stk.split("\\.")[0]).reverse();
                    String stks = stk.split("\\.")[1];
                    if (stks.length() > 2) {
                        stks = stks.substring(0, 2);
                    }
                    return builder.toString()+"."+stks;
                } else {
                    // For 2500000.0 the fraction is "0", so this returns rupeeFormat(2500000),
                    // giving "25,00,000".
                    return rupeeFormat((int) aDouble);
                }
            } else {
                // Reached when the plain form has no dot, as when Double.toString used exponent
                // notation for a whole value.
                return rupeeFormat((int) aDouble);
            }
        } catch (Exception e) {
            // On any failure the double's default text comes back without grouping, so callers
            // always get a string.
            return String.valueOf(aDouble);
        }
    }

    public static String rupeeFormat(int anInt) {
        StringBuilder builder;
        // Reversing restores reading order. For example, -1234 is built as "432,1-" and returned
        // as "-1,234".
        builder = extractMoney(String.valueOf(anInt)).reverse();
        return builder.toString();
    }

    /**
     * Walks the characters from the right, copying the first three as they are and then putting a
     * comma before every second digit after them. The text it returns is backwards.
     */
    private static StringBuilder extractMoney(String number) {
        StringBuilder builder = new StringBuilder();
        char[] ar = number.toCharArray();
        int index = ar.length - 1;
        int i = 0;
        int beforeAfter = 0;
        // extract with commas
        while (index >= 0) {
            // i counts the three rightmost digits, which form the thousands group.
            // A minus sign goes on without a comma before it.
            if (i < 3 || ar[index] == '-') {
                builder.append(ar[index]);
                i += 1;
            } else {
                // beforeAfter alternates between 0 and 1, so a comma goes in before the first
                // digit of each two-digit group. For "1234567" the builder holds "765,43,21"
                // before the caller reverses it.
                if (beforeAfter < 2) {
                    if (beforeAfter == 0) {
                        builder.append(",");
                        builder.append(ar[index]);
                        beforeAfter += 1;
                    } else {
                        builder.append(ar[index]);
                        beforeAfter = 0;
                    }
                }
            }
            index -= 1;
        }
        return builder;
    }
}
