/*
 * Serves as the menu screen: five buttons open other screens, and a back icon leaves. Each button
 * starts its screen and then shows the Google interstitial if one has loaded. That ad is built and
 * loaded once in onCreate and reloaded each time it closes, so one can be ready for the next tap.
 * A Facebook interstitial is rebuilt and loaded on every resume. A delayed runnable shows it four
 * seconds later if StartBtnActivity.fb_start_show is still true, and dismissing it clears that
 * flag. Pausing removes the pending runnable.
 */
package pelnedor.landareaconverter.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import pelnedor.landareaconverter.R;
import pelnedor.landareaconverter.Splesh.StartBtnActivity;

public class LandAreaActivity extends AppCompatActivity implements View.OnClickListener {
    Button btnAreaFormula, btnConveter;
    Button btnTringle, btnRactngle, btnSurvey, btnGeoMetric;
    /**
     * This one field is reused for the two intents that carry a "Type" extra.
     */
    Intent i;
    ImageView iv_back;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAdMob;
    private InterstitialAd interstitialAdFB;
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so the
     * runnable runs on the UI thread.
     */
    Handler handler = new Handler();
    // Shows the Facebook interstitial a few seconds after resume while the start flag is set
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (StartBtnActivity.fb_start_show) {
                showFBInterstitial();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_area);
        // The ad must be assigned before loadAdmobAd, which loads into this field.
        mInterstitialAdMob = buildAdmobInterstitial();
        loadAdmobAd();
        bindview();

    }

    private void bindview() {

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        btnConveter = findViewById(R.id.btnConveter);
        btnConveter.setOnClickListener(this);
        btnAreaFormula = findViewById(R.id.btnAreaFormula);
        btnAreaFormula.setOnClickListener(this);
        btnGeoMetric = findViewById(R.id.btnGeoMetric);
        btnGeoMetric.setOnClickListener(this);
        btnRactngle = findViewById(R.id.btnRactngle);
        btnRactngle.setOnClickListener(this);
        btnTringle = findViewById(R.id.btnTringle);
        btnTringle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnConveter:
                startActivity(new Intent(this, ConvterPageActivity.class));
                // The ad is shown after the next screen has been started, so closing it reveals
                // that screen.
                showAdmobInterstitial();
                break;
            case R.id.btnAreaFormula:
                startActivity(new Intent(this, AreaFormulaListActivity.class));
                showAdmobInterstitial();
                break;
            case R.id.btnGeoMetric:
                startActivity(new Intent(this, GeometricListActivity.class));
                showAdmobInterstitial();
                break;
            case R.id.btnRactngle:
                 // SurvayDetailActivity receives "Rectangle" here, and SurvayTringleActivity
                 // receives "Tringle" below.
                 i=new Intent(this, SurvayDetailActivity.class);
                i.putExtra("Type","Rectangle");
                startActivity(i);
                showAdmobInterstitial();
                break;
            case R.id.btnTringle:
                 i=new Intent(this, SurvayTringleActivity.class);
                i.putExtra("Type","Tringle");
                startActivity(i);
                showAdmobInterstitial();
                break;
            case R.id.iv_back:
                // This goes through the override below, so the back icon also tries to show the
                // ad.
                onBackPressed();
                break;
        }
    }

    private com.google.android.gms.ads.InterstitialAd buildAdmobInterstitial() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // Reloading on close keeps an ad available for the next navigation; without it,
                // only the first show could succeed.
                loadAdmobAd();
            }
        });

        return interstitialAd;
    }

    private void loadAdmobAd() {
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(interstitialRequest);
    }

    private void showAdmobInterstitial() {
        if (mInterstitialAdMob != null) {
            // If no ad has loaded, nothing is shown, and navigation still happens because the
            // screen was started first.
            if (mInterstitialAdMob.isLoaded()) {
                mInterstitialAdMob.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first and finishes the activity; the ad is then shown over the screen being
        // returned to.
        super.onBackPressed();
        showAdmobInterstitial();
    }

    private void loadFBInterstitialAd() {
        // A new Facebook interstitial is created on every resume and replaces the previous one,
        // which is destroyed.
        if (interstitialAdFB != null) {
            interstitialAdFB.destroy();
        }
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));

        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Clearing the flag makes later scheduled runs skip the ad. The pending run is
                // also removed, and a fresh ad is loaded.
                StartBtnActivity.fb_start_show = false;
                interstitialAdFB.loadAd();
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAdFB.loadAd();
    }

    private void showFBInterstitial() {
        if (interstitialAdFB != null) {
            // show is called only for a loaded ad; an ad still loading when the runnable fires is
            // skipped.
            if (interstitialAdFB.isAdLoaded()) {
                interstitialAdFB.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFBInterstitialAd();
        // After 4 s the runnable shows the ad only if it has loaded by then and the flag is still
        // set; it is not retried. Every resume posts another delayed run, and pausing removes it.
        handler.postDelayed(runnable, 4000);
    }

    @Override
    protected void onPause() {
        // Removing the run before pausing keeps the ad from appearing while this screen is not in
        // front.
        handler.removeCallbacks(runnable);
        super.onPause();
    }
}
