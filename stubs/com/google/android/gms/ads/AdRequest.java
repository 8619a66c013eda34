/* Stand-in for the AdMob SDK (an ad service, not rebuilt): only what the app calls. */
package com.google.android.gms.ads;

public final class AdRequest {
    /** The error code of a load whose request is invalid, such as one without an ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
