// Stand-in for Google Mobile Ads, which is not served: only the members this app calls, and it
// never has an ad to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }
}
