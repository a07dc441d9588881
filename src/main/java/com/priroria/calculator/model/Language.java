/*
 * Holds one language choice: an icon int, an id, a display title and a checked flag, all set by
 * the constructor and read back through getters.
 */
package com.priroria.calculator.model;

public class Language {

    int icon;
    String id;
    String title;
    boolean check;

    public Language(int icon, String id, String title, boolean check) {
        this.icon = icon;
        this.id = id;
        this.title = title;
        this.check = check;
    }

    public int getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return check;
    }
}
