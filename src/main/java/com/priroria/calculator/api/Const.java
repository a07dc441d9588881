package com.priroria.calculator.api;

public class Const {

    public static final String BASE_API = "https://emi-tools.example/api/";
    public static final String BASE_URL = "https://emi-tools.example/";

    /**
     * Endpoints are built from BASE_API when the class loads and stay reassignable. The setting
     * api.base (a system property) points them at another server, such as the stub in stubs/.
     */
    static final String API = System.getProperty("api.base", BASE_API);
    public static String SPLASH = API + "splash.php";
    public static String CATEGORY = API + "category.php";
    public static String CONTACT = API + "contact.php";
    public static String CURRENCY = API + "currency.php";
    public static String PROMO = API + "promo.php";
}
