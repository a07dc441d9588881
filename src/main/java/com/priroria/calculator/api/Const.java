package com.priroria.calculator.api;

public class Const {

    public static final String BASE_API = "https://emi-tools.example/api/";
    public static final String BASE_URL = "https://emi-tools.example/";

    /**
     * Endpoints are built from BASE_API when the class loads and stay reassignable.
     */
    public static String SPLASH = Const.BASE_API + "splash.php";
    public static String CATEGORY = Const.BASE_API + "category.php";
    public static String CONTACT = Const.BASE_API + "contact.php";
}
