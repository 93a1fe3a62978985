// Stand-in for the Facebook Audience Network SDK, which is not served: only the members this app
// calls, and it never has an ad to show.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
