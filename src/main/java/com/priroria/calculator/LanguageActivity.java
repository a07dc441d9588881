/*
 * Shows a list of languages and marks the row whose code matches the stored preference as
 * selected. Tapping a row stores and applies that language, then rebuilds the list so the mark
 * moves to it. The save button then leaves for IntroActivity once while LocaleHelper.GO_TO_INTRO
 * is set, and otherwise goes back to MainActivity.
 */
package com.priroria.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.priroria.calculator.adapter.LanguageAdapter;
import com.priroria.calculator.helper.Pref;
import com.priroria.calculator.intro.IntroActivity;
import com.priroria.calculator.local.LocaleHelper;
import com.priroria.calculator.model.Language;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends ChikuAI {
    RelativeLayout save;
    RecyclerView recyclerView;
    LanguageAdapter adapter;
    /**
     * Index of the last tapped row, kept across setData rebuilds. It stays -1 until a row is
     * tapped, which the check at the end of setData treats as no scroll.
     */
    int scrollPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        save = findViewById(R.id.language_done);
        recyclerView = findViewById(R.id.recycler);

        // Must run after recyclerView is found, since setData attaches the adapter to it.
        setData();

        save.setOnClickListener(v -> {
            // The flag is cleared before leaving, so the next save from this screen goes to
            // MainActivity instead of the intro.
            if (LocaleHelper.GO_TO_INTRO) {
                LocaleHelper.GO_TO_INTRO = false;
                startActivity(new Intent(this, IntroActivity.class));
                finish();
            }
            else {
                // CLEAR_TOP removes activities above an existing MainActivity in the task instead
                // of stacking another one on top.
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
    }

    private void setData() {
        // Each row's selected flag is an exact, case-sensitive match against this stored code. A
        // stored "pt" marks only Portuguese, not Portuguese (Brazil).
        String lang = Pref.getLanguagePref(this);
        List<Language> languageList = new ArrayList<>();
        languageList.add(new Language(R.drawable.flag_india, "hi", "Hindi", lang.equals("hi")));
        languageList.add(new Language(R.drawable.flag_indonesia, "id", "Indonesia", lang.equals("id")));
        languageList.add(new Language(R.drawable.flag_france, "fr", "French", lang.equals("fr")));
        languageList.add(new Language(R.drawable.flag_uk, "en", "English", lang.equals("en")));
        languageList.add(new Language(R.drawable.flag_spain, "es", "Spanish", lang.equals("es")));
        languageList.add(new Language(R.drawable.flag_portugal, "pt", "Portuguese", lang.equals("pt")));
        languageList.add(new Language(R.drawable.flag_brazil, "pt-BR", "Portuguese (Brazil)", lang.equals("pt-BR")));
        languageList.add(new Language(R.drawable.flag_arab_emirates, "ar", "Arabic", lang.equals("ar")));
        languageList.add(new Language(R.drawable.flag_italy, "it", "Italian", lang.equals("it")));
        languageList.add(new Language(R.drawable.flag_turkey, "tr", "Turkish", lang.equals("tr")));
        languageList.add(new Language(R.drawable.flag_germany, "de", "German", lang.equals("de")));
        languageList.add(new Language(R.drawable.flag_japan, "ja", "Japanese", lang.equals("ja")));
        languageList.add(new Language(R.drawable.flag_south_korea, "ko", "Korean", lang.equals("ko")));
        languageList.add(new Language(R.drawable.flag_thailand, "th", "Thai", lang.equals("th")));
        languageList.add(new Language(R.drawable.flag_china, "zh", "Chinese ( Simplified )", lang.equals("zh")));
        languageList.add(new Language(R.drawable.flag_netherland, "nl", "Dutch", lang.equals("nl")));
        languageList.add(new Language(R.drawable.flag_russia, "ru", "Russian", lang.equals("ru")));
        languageList.add(new Language(R.drawable.flag_vietnam, "vi", "Vietnamese", lang.equals("vi")));

        // On a tap the preference is saved, the locale applied and the whole list rebuilt from the
        // new preference. This builds a fresh adapter, which resets the scroll position.
        adapter = new LanguageAdapter(languageList, (data, pos) -> {
            Pref.setLanguagePref(data.getId(), LanguageActivity.this);
            LocaleHelper.updateLanguage(data.getId(), LanguageActivity.this);
            LocaleHelper.isLanguageChange = true;
            scrollPos = pos;
            setData();
        });

        recyclerView.setAdapter(adapter);
        // A new adapter shows the list from its top, so the tapped row is scrolled back into view.
        // Rows 0 to 8 are left alone: tapping Japanese at index 11 scrolls to 11, while tapping
        // Italian at index 8 does not scroll.
        if (scrollPos > 8) {
            recyclerView.scrollToPosition(scrollPos);
        }
    }
}
