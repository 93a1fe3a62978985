// Stand-in for the Facebook Audience Network SDK, which is not served: only the members this app
// calls, and it never has an ad to show.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
