// Stand-in for the User Messaging Platform SDK's FormError, which isn't served here: why a
// consent update or form failed, as a message.
package com.google.android.ump;

public class FormError {

    private final String message;

    FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
