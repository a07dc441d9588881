// Stand-in for the Audience Network SDK class AdError: the code and message a failed load reports.
// No ad server here, loads never fill.
package com.facebook.ads;

public class AdError {
    private final int code;
    private final String message;

    AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
