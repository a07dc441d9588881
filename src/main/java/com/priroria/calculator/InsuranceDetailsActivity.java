/*
 * Detail screen for the insurance entry held in the static Insurance.insurance. If it is null, the
 * screen shows a toast and closes. Otherwise it sets up the banners and title, then loadData tests
 * the content against an HTML-tag pattern. Content that matches is wrapped in a styled HTML page
 * and loaded into the WebView. Anything else goes into the TextView inside a ScrollView. Back
 * first walks the WebView's history, then hands off to AdCode.showIntWithLoaderOnBack.
 */
package com.priroria.calculator;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.priroria.calculator.ads.AdCode;
import com.priroria.calculator.helper.Helper;
import com.priroria.calculator.model.Insurance;

import java.util.regex.Pattern;

public class InsuranceDetailsActivity extends ChikuAI {

    /**
     * Read once when the activity object is constructed, so Insurance.insurance must be set before
     * this screen is started.
     */
    Insurance insurance = Insurance.insurance;
    WebView webView;
    ProgressBar loader;
    TextView txtView;
    ScrollView scrollView;
    /**
     * Styles applied only in the WebView path: text wraps, images are scaled to the screen width,
     * and table cells get borders.
     */
    String webViewHeader = "<!DOCTYPE html>\n" +
            "<html>\n" +
            "<head>\n" +
            "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
            "<style>*{font-family:sans-serif;}body{white-space:pre-wrap; word-break:break-word; max-width:100%;} img{width:100%;max-width:100vw; border-radius:5px;}table,tr,td{border:1px solid #d1d1d1;}td{padding:5px;}</style></head>\n" +
            "<body>";
    String webViewFooter = "</body>\n" +
            "</html>";
    /**
     * Matches one tag: "<", then any mix of quoted strings and characters other than quotes or
     * ">", then ">". For example "a <b>x</b>" matches at "<b>", while "5 < 6" has no closing ">"
     * and does not match.
     */
    String HTML_TAG_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";
    /**
     * The pattern string is non-empty, so the pattern is always compiled.
     */
    Pattern htmlValidator = TextUtils.isEmpty(HTML_TAG_PATTERN) ? null : Pattern.compile(HTML_TAG_PATTERN);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_details);

        if (insurance==null) {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            finish();
            // The return keeps the rest of onCreate from reading fields of a null entry after
            // finish is requested.
            return;
        }

        AdCode.showBanner(this, findViewById(R.id.banner));
        AdCode.showRectBannerTop(this, findViewById(R.id.banner_top));

        txtView = findViewById(R.id.article_text);
        scrollView = findViewById(R.id.article_txtContainer);
        webView = findViewById(R.id.article_webview);
        loader = findViewById(R.id.loader_article);

        Helper.setTools(insurance.getTitle(), this, true);
        findViewById(R.id.tool_title).setSelected(true);
        loadData();

    }

    private void loadData() {
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loader.setVisibility(View.VISIBLE);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loader.setVisibility(View.GONE);
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // content containing HTML tags is rendered in the WebView, plain text in the TextView
        if (validateHtml(insurance.getContent())){
            scrollView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // The content is placed between the header and footer as-is, with a null base URL.
            String summary = webViewHeader + insurance.getContent() + webViewFooter;
            webView.loadDataWithBaseURL(null, summary, "text/html", "utf-8", null);
        } else {
            scrollView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            txtView.setText(insurance.getContent());
            // No page load happens in the text path, so the loader is hidden here rather than in
            // onPageFinished.
            loader.setVisibility(View.GONE);
        }
    }

    public boolean validateHtml(final String html) {
        if (htmlValidator != null){
            // find() succeeds if any single tag appears anywhere in the content, not only when the
            // whole content is HTML.
            return htmlValidator.matcher(html).find();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if(webView!=null && webView.canGoBack()){
            webView.goBack();
        } else {
            AdCode.showIntWithLoaderOnBack(this);
        }
    }
}
