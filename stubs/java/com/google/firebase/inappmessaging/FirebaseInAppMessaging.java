package com.google.firebase.inappmessaging;

/**
 * Stand-in for Firebase In-App Messaging, which is not served here. There is no campaign server,
 * so a triggered event shows nothing.
 */
public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void triggerEvent(String eventName) {
    }
}
