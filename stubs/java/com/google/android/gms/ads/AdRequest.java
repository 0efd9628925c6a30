/*
 * Stand-in for the Google Mobile Ads SDK (stubs/, see README): an ad service is not rebuilt here.
 * It serves no ad: every load answers "no fill" on the main looper.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
