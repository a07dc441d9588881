/*
 * Declares a class in the notification package with no members.
 */
package com.priroria.calculator.notif;

public class MyFirebaseInstanceService {
}
