// Stand-in for the User Messaging Platform SDK's ConsentRequestParameters, which isn't served
// here: the settings of one consent update. No consent server here, so it carries nothing.
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
