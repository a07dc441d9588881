/*
 * Holds the rupee sign as a public, non-final static string that any code may reassign.
 */
package com.priroria.calculator.helper;

public class Constants {
    public static String CURRENCY_STORED = "₹";
}
