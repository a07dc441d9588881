/*
 * Runs a three-page introduction in a ViewPager2, with a page indicator, Skip and Next buttons,
 * and an optional native ad. The page list built in onCreate feeds the adapter, the indicator
 * count and the last-page check, so all three stay in step. Page changes move the indicator and
 * switch the Next label to "Finish" on the last page. The Next handler then reads that label to
 * decide whether to advance or to finish. Finishing through either button records the intro as
 * done and moves on to MainActivity.
 */
package com.priroria.calculator.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.priroria.calculator.ChikuAI;
import com.priroria.calculator.MainActivity;
import com.priroria.calculator.R;
import com.priroria.calculator.ads.AdCode;
import com.priroria.calculator.ads.AdsPref;
import com.priroria.calculator.ads.NativeCallBack;
import com.priroria.calculator.helper.Pref;
import com.smarteist.autoimageslider.IndicatorView.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends ChikuAI {

    ViewPager2 viewPager;
    IntroAdapter adapter;
    PageIndicatorView pageIndicatorView;
    TextView skip,next;
    RelativeLayout loader;
    List<Intro> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        // setups
        viewPager = findViewById(R.id.recycler);
        pageIndicatorView = findViewById(R.id.intro_indicator);
        skip = findViewById(R.id.intro_skip);
        next = findViewById(R.id.intro_next);
        loader = findViewById(R.id.loader);
        // Each page gets an empty bg string and a drawable id for its cover, which IntroAdapter
        // loads.
        list.add(new Intro(getString(R.string.financial_information),getString(R.string.financial_information_details),"",R.drawable.one));
        list.add(new Intro(getString(R.string.investment_calculator),getString(R.string.investment_calculator_details),"",R.drawable.two));
        list.add(new Intro(getString(R.string.loan_emi_calculate),getString(R.string.loan_emi_calculate_details),"",R.drawable.three));
        adapter = new IntroAdapter(list);
        viewPager.setAdapter(adapter);
        skip.setOnClickListener(v -> finishSlide());
        next.setOnClickListener(v -> {
            try {
                // The choice rests on the label text set in the page callback, matched without
                // regard to case.
                if (next.getText().toString().toLowerCase().contains("finish")){
                    finishSlide();
                }else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }catch (Exception e){
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // position is the page at the left edge while scrolling. The label therefore turns
                // to Finish only once the last page is reached, and back to Next as soon as a drag
                // back begins.
                if (position == (list.size()-1)){
                    next.setText("Finish");
                }else {
                    next.setText("Next");
                }
                pageIndicatorView.setSelection(position);
            }
        });
        // Sets three dots, one for each list entry.
        pageIndicatorView.setCount(list.size());
        // load ads
        loadNative();
    }

    // load native ad
    private void loadNative(){
        AdsPref pref = new AdsPref(this);
        // Both the global ad flag and the native flag must be on. The loader stays visible until
        // the ad either loads or fails.
        if (pref.getAdStatus() && pref.isNativeAd()){
            loader.setVisibility(View.VISIBLE);
            AdCode.loadNativeAdCall(findViewById(R.id.native_frame),
                    findViewById(R.id.rlNoadView),findViewById(R.id.native_ad_container),
                    this, new NativeCallBack() {
                        @Override
                        public void onLoaded() {
                            loader.setVisibility(View.GONE);
                        }
                        @Override
                        public void onFailed() {
                            loader.setVisibility(View.GONE);
                        }
                    }, AdCode.FACEBOOK);
        }else {
            loader.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the ad's space in the layout.
            findViewById(R.id.native_ad).setVisibility(View.INVISIBLE);
        }
    }

    // finishing the work

    private void finishSlide(){
        // Stores true under Intro.INTRO and opens MainActivity. Calling finish removes the intro
        // from the back stack, so Back does not return to it.
        Pref.setPref(Intro.INTRO,true,this);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
