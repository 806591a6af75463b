// Stand-in for the ad service's AdRequest; it carries nothing, and no request goes out.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * This builder has no options; the library's takes keywords and test devices.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
