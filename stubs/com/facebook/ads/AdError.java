// Stand-in for the Facebook Audience Network SDK, which is not served: only the members this app
// calls, and it never has an ad to show.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
