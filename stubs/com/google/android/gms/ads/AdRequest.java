// Stand-in for Google Mobile Ads, which is not served: only the members this app calls, and it
// never has an ad to show.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
