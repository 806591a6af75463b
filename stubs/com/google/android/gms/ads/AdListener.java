// Stand-in for the ad service's AdListener; the ad service is not rebuilt here.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdClosed exists here; the library's class has more callbacks.
     */
    public void onAdClosed() {
    }
}
