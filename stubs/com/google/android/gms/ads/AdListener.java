// Stand-in for Google Mobile Ads, which is not served: only the members this app calls, and it
// never has an ad to show.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
