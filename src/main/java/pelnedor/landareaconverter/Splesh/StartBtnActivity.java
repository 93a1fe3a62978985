/*
 * Drives the start screen: a start button that opens LandAreaActivity, a Facebook native ad or a
 * fallback banner area, and a grid of other apps built from a cached server reply. onCreate builds
 * and loads an AdMob interstitial, sets up the native ad, binds the grid and runs the same
 * six-hour cache cycle as BackActivity. That cycle uses its own keys, splash1_json and
 * time_of_get_app_splash, so the two screens' lists expire independently. The static flags
 * fb_start_show and fb_back_show are set here on start and on back, and BackActivity reads
 * fb_back_show.
 */
package pelnedor.landareaconverter.Splesh;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import pelnedor.landareaconverter.Activity.LandAreaActivity;
import pelnedor.landareaconverter.Adpter.AppList_Adapter_splash1;
import pelnedor.landareaconverter.R;
import pelnedor.landareaconverter.SubFile.Glob;
import pelnedor.landareaconverter.TokanData.CallAPI;
import pelnedor.landareaconverter.TokanData.PreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartBtnActivity extends AppCompatActivity {


    public ImageView start;

    private PreferencesUtils pref;
    private long diffMills = 0;
    private boolean dataAvailable = false;
    /**
     * Set on the first successful fetch, so showMoreApps does not fetch again when the stored
     * reply is empty or malformed; without it the sequence fetch, store, show, fetch would repeat.
     */
    private boolean isAlreadyCall = false;
    /**
     * Whole hours since the last stored fetch, truncated toward zero.
     */
    private int totalHours;
    public static ArrayList<String> mResults = new ArrayList<>();
    public RecyclerView app_list;
    /**
     * These static lists are handed to the adapter itself and are cleared and refilled on each
     * non-empty load.
     */
    public static ArrayList<String> listIcon = new ArrayList<>();
    public static ArrayList<String> listName = new ArrayList<>();
    public static ArrayList<String> listUrl = new ArrayList<>();
    RecyclerView grid_More_Apps;
    LinearLayout nativeAdContainer;
    private AdView mAdView;
    private LinearLayout adViewLayout;
    private NativeAd nativeAd;
    private InterstitialAd mInterstitialAdMob;
    /**
     * fb_back_show is read by BackActivity's delayed runnable and cleared there when its
     * interstitial is dismissed; both flags stay false until this class sets them.
     */
    public static boolean fb_start_show, fb_back_show;
    LinearLayout banner_layout;
    public ImageView mycreation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_btn);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The interstitial must be assigned before loadAdmobAd, which calls loadAd on this field.
        mInterstitialAdMob = buildAdmobInterstitial();
        loadAdmobAd();
        // Empties the shared static list each time this screen is created.
        mResults.clear();

        // pref must be set before setAppInList, which reads the stored time and the cache from it.
        pref = PreferencesUtils.getInstance(StartBtnActivity.this);

        loadFbNativeAd();

        // bind must run before setAppInList, because showMoreApps on the UI thread sets the
        // adapter on app_list at once.
        bind();

        setAppInList();

        start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before navigating. The interstitial is shown only if it has
                // already loaded, so a tap before loading just opens LandAreaActivity.
                fb_start_show = true;
                startActivity(new Intent(StartBtnActivity.this, LandAreaActivity.class));
                showAdmobInterstitial();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super finishes this screen. The flag is set before BackActivity starts, so its check
        // four seconds after resume finds it true.
        super.onBackPressed();
        fb_back_show = true;
        startActivity(new Intent(StartBtnActivity.this, BackActivity.class));
    }

    private void loadFbNativeAd() {
        nativeAdContainer = findViewById(R.id.native_ad_container);
        banner_layout = findViewById(R.id.banner_layout);
        // Online, the banner area is made invisible but keeps its space, and the native container
        // is shown; offline, the banner shows and the native container takes no space.
        if (isOnline()) {
            banner_layout.setVisibility(View.INVISIBLE);
            nativeAdContainer.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this, getString(R.string.native_fb));
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    // Create native UI using the ad metadata.
                    LayoutInflater inflater = LayoutInflater.from(StartBtnActivity.this);
                    // The view is inflated with attachToRoot false and then added by hand, so each
                    // loaded ad adds one view to the container.
                    adViewLayout = (LinearLayout) inflater.inflate(R.layout.ad_unit, nativeAdContainer, false);
                    nativeAdContainer.addView(adViewLayout);

                    ImageView nativeAdIcon = adViewLayout.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adViewLayout.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adViewLayout.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adViewLayout.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adViewLayout.findViewById(R.id.native_ad_body);
                    Button nativeAdCallToAction = adViewLayout.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdTitle.setText(nativeAd.getAdTitle());
                    // Text fields are filled straight from the loaded ad's metadata.
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    nativeAdBody.setText(nativeAd.getAdBody());
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                    // Download and display the ad icon.
                    NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

                    // Download and display the cover image.
                    nativeAdMedia.setNativeAd(nativeAd);

                    // Add the AdChoices icon
                    LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(StartBtnActivity.this, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Only the title and the call-to-action button respond to clicks, but
                    // interaction is registered on the whole container.
                    nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });

            // Request an ad
            nativeAd.loadAd();
        } else {
            banner_layout.setVisibility(View.VISIBLE);
            nativeAdContainer.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        // nativeAd stays null when the screen was created offline, so it is destroyed only if
        // created, and before super.onDestroy.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    private void bind() {

        //Recycler On MoreApp
        app_list = findViewById(R.id.grid_More_Apps);
        // Three columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(StartBtnActivity.this, 3, GridLayoutManager.VERTICAL, false);
        app_list.setLayoutManager(gridLayoutManager);
    }


    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    private void setAppInList() {
        Calendar myCalendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String cuTime = sdf.format(myCalendar.getTime());
        // The splash key keeps this screen's timestamp separate from BackActivity's exit key.
        String time = pref.getPrefString("time_of_get_app_splash");

        try {
            Date currentTime = sdf.parse(cuTime);
            // Both times pass through the same pattern, so the difference has whole-second
            // precision; a null or unparsable stored time throws, and totalHours becomes 0, which
            // counts as fresh.
            Date old = sdf.parse(time);
            diffMills = currentTime.getTime() - old.getTime();
            // 1000*60*60 is 3,600,000 ms per hour; 21,540,000 ms (5 h 59 min) gives 5 and keeps
            // the cache, while 21,600,000 ms gives 6 and fetches when online.
            totalHours = (int) (diffMills / (1000 * 60 * 60));
        } catch (Exception e) {
            e.printStackTrace();
            totalHours = 0;
        }

        // Cached list is reused for 6 hours before asking the server again
        if (totalHours >= 0 && totalHours < 6) {
            showMoreApps();
        } else {
            if (isOnline()) {
                callApiForApplist();
            } else {
                showMoreApps();
            }
        }
    }

    private void showMoreApps() {
        String splashString = pref.getPrefString("splash1_json");
        if (!TextUtils.isEmpty(splashString)) {
            JSONObject jobj;
            try {
                jobj = new JSONObject(splashString);
                // optString returns an empty string for a missing key, so a reply without these
                // links keeps the previous Glob values.
                if (jobj.optString("ac_link") != null && !TextUtils.isEmpty(jobj.optString("ac_link"))) {
                    Glob.acc_link = jobj.optString("ac_link");
                }
                if (jobj.optString("privacy_link") != null && !TextUtils.isEmpty(jobj.optString("privacy_link"))) {
                    Glob.privacy_link = jobj.optString("privacy_link");
                }

                JSONArray jArray = jobj.getJSONArray("data");
                // An empty data array leaves the previous list entries and the grid untouched, and
                // asks the server only before the first successful fetch.
                if (jArray.length() != 0) {
                    dataAvailable = true;
                    listIcon.clear();
                    listName.clear();
                    listUrl.clear();
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject object = jArray.getJSONObject(i);
                        // A missing name, link or icon key throws JSONException, which skips
                        // setting the adapter and leaves the lists holding the entries added so
                        // far.
                        String application_name = object.getString("application_name");
                        String application_link = object.getString("application_link");
                        String application_icon = object.getString("icon");
                        System.out.println("photo_name -" + application_name);
                        System.out.println("photo_link -" + application_link);
                        System.out.println("photo_icon -" + application_icon);
                        Log.e(" data ", "photo_name -" + application_name);
                        Log.e(" data ", "photo_link -" + application_link);
                        Log.e(" data ", "photo_icon -" + application_icon);
                        // A fixed image base path is put in front of the relative icon name to
                        // make the URL that Glide loads.
                        listIcon.add("http://appstore.example/images/" + application_icon);
                        listName.add(application_name);
                        listUrl.add(application_link);
                    }
                    final AppList_Adapter_splash1 adapterApp = new AppList_Adapter_splash1(StartBtnActivity.this, listUrl, listIcon, listName);
                    // showMoreApps can run on the fetch thread through onSuccess, and setAdapter
                    // must run on the UI thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            app_list.setAdapter(adapterApp);
                        }
                    });
                } else if (!isAlreadyCall) {
                    callApiForApplist();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (!isAlreadyCall) {
                    callApiForApplist();
                }
            }
        } else if (!isAlreadyCall) {
            callApiForApplist();
        }
    }

    private void callApiForApplist() {
        // Each call starts a new thread that makes the request.
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                CallAPI.callGet("", "splash_21" + "/" + Glob.appID, false, new CallAPI.ResultCallBack() {
                    @Override
                    public void onSuccess(int code, String response) {

                        // Set before re-entering setAppInList, so the showMoreApps that follows
                        // will not fetch again even if the stored reply is empty or malformed.
                        isAlreadyCall = true;
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + code);
                        // The reply is cached whatever the status code, and the timestamp is
                        // reset, so the next six hours reuse it.
                        pref.setPrefString("splash1_json", response);
                        setTimeForApp();

                        setAppInList();


                    }

                    @Override
                    public void onFailure(int code, String message) {

                    }

                    @Override
                    public void onCancelled() {

                    }
                });
            }
        });
        thread.start();
    }

    void setTimeForApp() {
        Calendar myCalendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String dateStr = sdf.format(myCalendar.getTime());
        // Stored in the pattern that setAppInList parses back; if the pattern changed, every later
        // parse would fail and the cache would count as fresh.
        pref.setPrefString("time_of_get_app_splash", dateStr);
    }

    /**
     * This only creates the ad. onAdClosed requests the next one, so a later show has an ad
     * ready.
     */
    private InterstitialAd buildAdmobInterstitial() {
        InterstitialAd admobInterstitial = new InterstitialAd(this);
        // The ad unit ID comes from string resources.
        admobInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                loadAdmobAd();
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
        return admobInterstitial;
    }

    private void loadAdmobAd() {
        // A fresh, empty request is built for every load, both from onCreate and after each close.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }

    private void showAdmobInterstitial() {
        // Only a loaded ad is shown; otherwise the call does nothing and the start tap simply
        // navigates.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }


}
