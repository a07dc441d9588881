/*
 * Data for one intro page: a title, details text, a bg string and a cover drawable resource id.
 * INTRO is the preference key IntroActivity sets when the intro finishes.
 */
package com.priroria.calculator.intro;

public class Intro {

    public static String INTRO = "intro_checked";

    String title,details,bg;
    int cover;

    public Intro(String title, String details, String bg, int cover) {
        this.title = title;
        this.details = details;
        this.bg = bg;
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }

    public String getBg() {
        return bg;
    }

    public int getCover() {
        return cover;
    }
}
