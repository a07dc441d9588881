/*
 * Holds two public static strings that start empty and can be reassigned.
 */
package com.priroria.calculator.api;

public class Keys {
    public static String MORE_APPS = "";
    public static String PRIVACY_POLICY = "";
}
