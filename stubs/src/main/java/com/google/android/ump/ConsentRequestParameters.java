package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's ConsentRequestParameters: the settings of a
 * consent-information update (none are used here).
 */
public final class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    /** Builds the parameters. */
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
