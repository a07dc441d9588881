package com.priroria.calculator.local;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.priroria.calculator.helper.Pref;

import java.util.Locale;

/**
 * Applies the language saved in Pref to a context's resources.
 */
public class LocaleHelper {

    /**
     * Set by the splash on the first run, so the language screen goes on to the intro.
     */
    public static boolean GO_TO_INTRO = false;
    public static boolean isLanguageChange = false;

    public static void checkLocale(Context context) {
        updateLanguage(Pref.getLanguagePref(context), context);
    }

    public static void updateLanguage(String language, Context context) {
        Locale locale = Locale.forLanguageTag(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
