package com.priroria.calculator.model;

/**
 * One guide from category.php. The tapped guide is handed to the details screen through the
 * static insurance field.
 */
public class Insurance {

    public static Insurance insurance;

    String id;
    String title;
    String cover;
    String content;
    String ago;

    public Insurance(String id, String title, String cover, String content, String ago) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.content = content;
        this.ago = ago;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }
}
