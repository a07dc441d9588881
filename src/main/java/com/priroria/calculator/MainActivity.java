/*
 * Home screen that wires a set of buttons to calculator activities and map searches, and a
 * navigation drawer with feedback, share, rating, policy, more-apps and language entries. It also
 * shows a list of guides fetched from the server. onCreate sets the layout first, then loads ads,
 * builds the drawer, sets up notifications and binds the buttons. It then runs the Consent, IAU
 * and Pop steps, each allowed to fail without stopping startup. The drawer fields assigned in
 * setDrawer are shared by closeNav and onBackPressed, which use back to close the drawer or show a
 * promo dialog.
 */
package com.priroria.calculator;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.priroria.calculator.activity.CurrencyNewActivity;
import com.priroria.calculator.activity.EmiActivity;
import com.priroria.calculator.activity.EquitySavingActivity;
import com.priroria.calculator.activity.FdActivity;
import com.priroria.calculator.activity.GstActivity;
import com.priroria.calculator.activity.LoanCompareActivity;
import com.priroria.calculator.activity.LoanEligibilityActivity;
import com.priroria.calculator.activity.LonActivity;
import com.priroria.calculator.activity.LumpsumActivity;
import com.priroria.calculator.activity.MoratoriumActivity;
import com.priroria.calculator.activity.PpfNewActivity;
import com.priroria.calculator.activity.RdActivity;
import com.priroria.calculator.activity.RoiActivity;
import com.priroria.calculator.activity.SimpleAndCompoundActivity;
import com.priroria.calculator.activity.SipActivity;
import com.priroria.calculator.activity.SwpActivity;
import com.priroria.calculator.activity.TaxActivity;
import com.priroria.calculator.activity.VatActivity;
import com.priroria.calculator.adapter.InsuranceAdapter;
import com.priroria.calculator.ads.AdCode;
import com.priroria.calculator.ads.Consent;
import com.priroria.calculator.ads.IAR;
import com.priroria.calculator.ads.IAU;
import com.priroria.calculator.api.Const;
import com.priroria.calculator.api.Keys;
import com.priroria.calculator.api.Pop;
import com.priroria.calculator.api.Vly;
import com.priroria.calculator.helper.Helper;
import com.priroria.calculator.model.Insurance;
import com.priroria.calculator.promo.PromoHelper;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends ChikuAI {
    NavigationView nav;
    DrawerLayout drawerLayout;
    LinearLayout navLang;
    LinearLayout navFeedback;
    LinearLayout navShare;
    LinearLayout navRate;
    LinearLayout navPolicy;
    LinearLayout navMore;
    ProgressBar loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);
        // Called with null as its second argument, after the layout is set.
        AdCode.loadInterAds(this, null);
        // setDrawer assigns drawerLayout, which closeNav and onBackPressed read, so it has to run
        // before the user can interact.
        setDrawer();
        notificationSetup();
        setActions();

        // Each of these steps sits in its own try, so an exception in one skips only that step and
        // the rest of onCreate still runs.
        try {
            new Consent().setGDPR(this);
        } catch (Exception ignored) {
        }

        try {
            new IAU(this);
        } catch (Exception ignored) {
        }

        AdCode.showRectBanner(this, findViewById(R.id.banner));

        try {
            Pop.startPop(MainActivity.this);
        } catch (Exception ignored) {
        }

        // Fires the named event for Firebase In-App Messaging on every creation of this screen.
        FirebaseInAppMessaging.getInstance().triggerEvent("app_launch");
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        try {
            new IAR(MainActivity.this).rateFlow();
        } catch (Exception ignored) {
        }
    }

    /**
     * Binds each home-screen button. Most open a calculator activity through open, while bank and
     * ATM launch map searches; the guides list is loaded last.
     */
    private void setActions() {
        LinearLayout emi = findViewById(R.id.btn_emi);
        LinearLayout eligibility = findViewById(R.id.btn_loan_eligibility);
        LinearLayout compare = findViewById(R.id.btn_compare_loan);
        LinearLayout income = findViewById(R.id.btn_tax);
        LinearLayout fd = findViewById(R.id.btn_fd);
        LinearLayout rd = findViewById(R.id.btn_rd);
        LinearLayout ppf = findViewById(R.id.btn_ppf);
        LinearLayout simpleCompound = findViewById(R.id.btn_simple_compound);
        LinearLayout currency = findViewById(R.id.btn_currency_convert);
        LinearLayout gst = findViewById(R.id.btn_gst);
        LinearLayout roi = findViewById(R.id.btn_roi);
        LinearLayout vat = findViewById(R.id.btn_vat);
        LinearLayout loan = findViewById(R.id.btn_loan);
        LinearLayout moratorium = findViewById(R.id.btn_moratorium);
        LinearLayout bank = findViewById(R.id.btn_bank);
        LinearLayout atm = findViewById(R.id.btn_atm);
        LinearLayout swp = findViewById(R.id.btn_systematic_withdrawal_plan);
        LinearLayout sip = findViewById(R.id.btn_systematic_investment_plan);
        LinearLayout saving = findViewById(R.id.btn_equity);
        LinearLayout lumpsum = findViewById(R.id.btn_lumpsum);

        emi.setOnClickListener(v -> open(EmiActivity.class));
        eligibility.setOnClickListener(v -> open(LoanEligibilityActivity.class));
        compare.setOnClickListener(v -> open(LoanCompareActivity.class));
        income.setOnClickListener(v -> open(TaxActivity.class));
        fd.setOnClickListener(v -> open(FdActivity.class));
        rd.setOnClickListener(v -> open(RdActivity.class));
        ppf.setOnClickListener(v -> open(PpfNewActivity.class));
        simpleCompound.setOnClickListener(v -> open(SimpleAndCompoundActivity.class));
        currency.setOnClickListener(v -> open(CurrencyNewActivity.class));
        gst.setOnClickListener(v -> open(GstActivity.class));
        roi.setOnClickListener(v -> open(RoiActivity.class));
        vat.setOnClickListener(v -> open(VatActivity.class));
        loan.setOnClickListener(v -> open(LonActivity.class));
        moratorium.setOnClickListener(v -> open(MoratoriumActivity.class));

        bank.setOnClickListener(v -> {
            try {
                // Restricting the intent to the Maps package throws ActivityNotFoundException when
                // that app is absent. The catch then sends the user to the Maps store page
                // instead.
                Uri gmmIntentUri = Uri.parse("https://www.google.co.in/maps/search/nearest bank");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mapIntent);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.apps.maps");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        atm.setOnClickListener(v -> {
            try {
                // Same flow as the bank button, with a different search term.
                Uri gmmIntentUri = Uri.parse("https://www.google.co.in/maps/search/nearest atm");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mapIntent);
            } catch (ActivityNotFoundException e) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.google.android.apps.maps");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        swp.setOnClickListener(v -> open(SwpActivity.class));
        sip.setOnClickListener(v -> open(SipActivity.class));
        saving.setOnClickListener(v -> open(EquitySavingActivity.class));
        lumpsum.setOnClickListener(v -> open(LumpsumActivity.class));
        // The loader is hidden here and then shown again at once by loadGuides.
        loader = findViewById(R.id.loader);
        loader.setVisibility(View.GONE);
        loadGuides();
    }

    /**
     * Fetches guides with a GET to Const.CATEGORY through Vly and fills R.id.recycler. The loader
     * stays visible until one of the two callbacks hides it.
     */
    private void loadGuides() {
        loader.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        StringRequest request = new StringRequest(Request.Method.GET, Const.CATEGORY, response -> {
            loader.setVisibility(View.GONE);
            try {
                // The body must be an object holding a "res" array whose items all carry string
                // id, title, cover, content and ago fields. Bad JSON or a missing field throws,
                // skips the adapter and shows the server error toast, so one bad item discards the
                // whole list.
                JSONObject object = new JSONObject(response);
                JSONArray res = object.getJSONArray("res");
                List<Insurance> list = new ArrayList<>();

                for (int i = 0; i < res.length(); i++) {
                    JSONObject data = res.getJSONObject(i);
                    String id = data.getString("id");
                    String title = data.getString("title");
                    String url = data.getString("cover");
                    String content = data.getString("content");
                    String ago = data.getString("ago");
                    list.add(new Insurance(id, title, url, content, ago));
                }

                // The adapter is attached only after every item has parsed, so the list is never
                // shown half built.
                InsuranceAdapter adapter = new InsuranceAdapter(list);
                recyclerView.setAdapter(adapter);

            } catch (Exception e) {
                Toast.makeText(MainActivity.this, "Error in server...", Toast.LENGTH_SHORT).show();
            }

        }, error -> {
            // Network and HTTP errors land here. The list keeps whatever adapter it had, which is
            // none on the first load.
            loader.setVisibility(View.GONE);
            Toast.makeText(MainActivity.this, "Something went wrong...", Toast.LENGTH_SHORT).show();
        });

        Vly.request(request, this);
    }

    /**
     * Starts the given activity with a plain intent and no extras.
     */
    private void open(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    private void notificationSetup() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); older
        // versions need no request. The 101 is the request code passed with the prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        }

        try {
            // Firebase is initialised before the topic subscription, and both sit in a try so a
            // Firebase failure leaves the rest of onCreate unaffected. On success the device
            // receives messages sent to the chikuai topic.
            FirebaseApp.initializeApp(getApplicationContext());
            FirebaseMessaging.getInstance().subscribeToTopic("chikuai");
        } catch (Exception ignored) {
        }
    }

    private void setDrawer() {
        nav = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.drawer_layout);

        ImageView openNav = findViewById(R.id.openNav);
        // Toggles the start-side drawer; the null check guards against a layout without
        // R.id.drawer_layout.
        openNav.setOnClickListener(v -> {
            if (drawerLayout != null) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        navFeedback = findViewById(R.id.nav_feedback);
        navShare = findViewById(R.id.nav_share);
        navRate = findViewById(R.id.nav_rate);
        navPolicy = findViewById(R.id.nav_policy);
        navMore = findViewById(R.id.nav_more);
        navLang = findViewById(R.id.nav_language);

        // Each drawer entry below starts its action and then closes the drawer, so the drawer is
        // shut when the user returns.
        navFeedback.setOnClickListener(v -> {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Subject and body go through Uri.encode so spaces and parentheses survive inside
                // the mailto query. If no app handles the intent, the catch shows a toast instead.
                Uri uri = Uri.parse("mailto:contact@mail.example?subject=" + Uri.encode("Contact (" + getString(R.string.app_name) + ")") + "&body=" + Uri.encode("Dear team  "));
                i.setData(uri);
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(MainActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
            }

            closeNav();
        });

        navShare.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Sends a plain-text invite with this app's store link, built from the package name.
            // The chooser lets the user pick the sharing app each time.
            String body = "Hey buddy! Download *" + getString(R.string.app_name) + "App* for you financial calculations and guides. :\n\n " + "https://play.google.com/store/apps/details?id=" + getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, body);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
            sendIntent.setType("text/plain");

            startActivity(Intent.createChooser(sendIntent, "Share App"));
            closeNav();
        });

        navRate.setOnClickListener(v -> {
            String appPackageName = getPackageName();
            try {
                // The market: scheme is handled by the store app. Without one,
                // ActivityNotFoundException falls back to the store web page in a browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }

            closeNav();
        });

        navPolicy.setOnClickListener(v -> {
            Helper.openLink(Keys.PRIVACY_POLICY, MainActivity.this);
            closeNav();
        });

        navMore.setOnClickListener(v -> {
            try {
                // Opens a store search for publisher Keys.MORE_APPS, with the same web fallback as
                // the rate entry but pointing at the developer page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Keys.MORE_APPS)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + Keys.MORE_APPS)));
            }

            closeNav();
        });

        navLang.setOnClickListener(v -> {
            // When LocaleHelper.GO_TO_INTRO is false, LanguageActivity's save button comes back
            // here with CLEAR_TOP.
            Intent intent = new Intent(MainActivity.this, LanguageActivity.class);
            startActivity(intent);
            closeNav();
        });
    }

    /**
     * Closes the start drawer only if it is open, so calling it with the drawer already shut does
     * nothing.
     */
    private void closeNav() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onBackPressed() {
        // While the activity is live, back closes an open drawer and otherwise shows the promo
        // dialog. super is not called in that branch, so back alone never finishes this screen.
        // Only when the activity is already finishing does it fall through to the default back
        // handling.
        if (!isFinishing()) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                PromoHelper.showPromoDialog(MainActivity.this);
            }
        } else {
            finish();
            super.onBackPressed();
        }
    }

}
