// Stand-in for the Facebook Audience Network SDK, which is not served: only the members this app
// calls, and it never has an ad to show.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
