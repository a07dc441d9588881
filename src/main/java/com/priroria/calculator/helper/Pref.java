/*
 * Thin wrappers over SharedPreferences that store each value in its own private file named after
 * its key. Writes use apply, so a value reaches memory at once and disk in the background. When a
 * key is absent, reads return a fixed default: an empty string, false or 0, and "en" for the
 * language.
 */
package com.priroria.calculator.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {

    // set the preferences

    // for strings
    public static void setPref(String value,String data,Context context){
        // The same string serves as both file name and key, so a string, a boolean and an int
        // saved under one name overwrite each other. Reading a value back with the wrong getter
        // throws ClassCastException.
        SharedPreferences sharedPreferences = context.getSharedPreferences(value,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(value, data);
        editor.apply();
    }

    // for boolean
    public static void setPref(String value,boolean data,Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(value,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(value, data);
        editor.apply();
    }

    // for integers
    public static void setPref(String value,int data,Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(value,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(value, data);
        editor.apply();
    }

    // get preferences

    // for strings
    public static String getPref(String value,Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(value,Context.MODE_PRIVATE);
        return sharedPreferences.getString(value,"");
    }

    // for boolean
    public static boolean getBoolPref(String value,Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(value,Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(value,false);
    }

    // for numbers
    public static int getNumPref(String value,Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(value,Context.MODE_PRIVATE);
        return sharedPreferences.getInt(value,0);
    }

    // setting language preferences
    public static void setLanguagePref(String data,Context context){
        // The language uses a fixed file and key, both named "language". Calling setPref with
        // "language" would therefore write the same entry.
        SharedPreferences sharedPreferences = context.getSharedPreferences("language",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("language", data);
        editor.apply();
    }
    public static String getLanguagePref(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("language",Context.MODE_PRIVATE);
        return sharedPreferences.getString("language","en");
    }

}
