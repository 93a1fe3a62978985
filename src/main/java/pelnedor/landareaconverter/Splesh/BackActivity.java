/*
 * Shows an exit screen with three choices, exiting the process, returning to LandAreaActivity or
 * rating the app, above a grid of other apps read from a cached server reply. onCreate binds the
 * views and calls setAppInList, which reuses the cached exit_json for up to six hours and
 * otherwise fetches it on a background thread. A successful fetch stores the reply and timestamp,
 * then re-enters setAppInList, which now reads the fresh cache. Each resume loads a Facebook
 * interstitial and schedules a show four seconds later, which happens only while
 * StartBtnActivity.fb_back_show is set.
 */
package pelnedor.landareaconverter.Splesh;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackActivity extends AppCompatActivity implements View.OnClickListener{

    public TextView yes, rateus, no;
    RecyclerView grid_More_Apps;
    public static ArrayList<String> mResults = new ArrayList<>();
    /**
     * These static lists are handed to the adapter itself and are cleared and refilled in place on
     * every non-empty load.
     */
    public static ArrayList<String> listIcon1 = new ArrayList<>();
    public static ArrayList<String> listName1 = new ArrayList<>();
    public static ArrayList<String> listUrl1 = new ArrayList<>();
    private long diffMills = 0;
    private PreferencesUtils pref;
    private boolean dataAvailable = false;
    /**
     * Set once a fetch succeeds, so showMoreApps does not fetch again when the stored reply is
     * empty or malformed; without it the sequence fetch, store, show, fetch would repeat.
     */
    private boolean isAlreadyCall = false;
    /**
     * Whole hours since the last stored fetch, truncated toward zero, so 5 h 59 min gives 5.
     */
    private int totalHours;
    private InterstitialAd interstitialAdFB;

    Handler handler = new Handler();
    /**
     * Runs four seconds after onResume; if the ad has not finished loading by then, nothing is
     * shown for that resume.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (StartBtnActivity.fb_back_show) {
                showFBInterstitial();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // pref must be set before setAppInList, which reads the stored time and the cache from it.
        pref = PreferencesUtils.getInstance(BackActivity.this);
        bind();
        setAppInList();
    }
    private void bind() {
        yes=findViewById(R.id.yes);
        yes.setOnClickListener(this);
        rateus=findViewById(R.id.rateus);
        rateus.setOnClickListener(this);
        no=findViewById(R.id.no);
        no.setOnClickListener(this);
        grid_More_Apps= findViewById(R.id.grid_More_Apps);
        // Three columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(BackActivity.this, 3, GridLayoutManager.VERTICAL, false);
        grid_More_Apps.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yes://Yes click hai wo app Exit hojayegi
                // Ends the whole process, not only this activity.
                System.exit(0);
                break;
            case R.id.no://No click hai wo wapis main Activity aa jayegi
                // Finishing here removes this screen from the back stack before LandAreaActivity
                // appears.
                startActivity(new Intent(BackActivity.this, LandAreaActivity.class));
                finish();
                break;
            case R.id.rateus://Rate us click hai wo play store par chali jayegi
                // The market scheme with this app's own package name opens its store page; the
                // toast covers devices with no handler for that scheme.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK together with CLEAR_TASK starts the store in its own fresh task instead
                // of on top of this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                break;
        }

    }

    /**
     * Back does nothing here because super is not called, so the screen is left only through its
     * three buttons.
     */
    public void onBackPressed() {

    }


    private void setAppInList() {
        Calendar myCalendar = Calendar.getInstance();
        // The current time is formatted and then parsed with the same pattern as the stored one,
        // so both sides have whole-second precision in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String cuTime = sdf.format(myCalendar.getTime());
        String time = pref.getPrefString("time_of_get_app_EXIT");

        try {
            Date currentTime = sdf.parse(cuTime);
            // If the stored string is null or not in this pattern, parse throws and the catch sets
            // totalHours to 0, which counts as a fresh cache.
            Date old = sdf.parse(time);
            long differenceMS = currentTime.getTime() - old.getTime();
            totalHours = (int) (differenceMS / (1000 * 60 * 60));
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

    /**
     * Builds the grid from the cached exit_json. An empty cache, an empty data array or a reply
     * that does not parse triggers a fetch only until a fetch has succeeded. A missing key in any
     * entry throws out of the loop, so no adapter is set for that load.
     */
    private void showMoreApps() {
        String exitString = pref.getPrefString("exit_json");
        if (!TextUtils.isEmpty(exitString)) {
            JSONObject jobj;
            try {
                jobj = new JSONObject(exitString);
                // optString returns an empty string for a missing key, so a reply without ac_link
                // or privacy_link keeps the previous Glob values.
                if (jobj.optString("ac_link") != null && !TextUtils.isEmpty(jobj.optString("ac_link"))) {
                    Glob.acc_link = jobj.optString("ac_link");
                }
                if (jobj.optString("privacy_link") != null && !TextUtils.isEmpty(jobj.optString("privacy_link"))) {
                    Glob.privacy_link = jobj.optString("privacy_link");
                }

                JSONArray jArray = jobj.getJSONArray("data");
                // The lists are cleared only when the new data is non-empty, so an empty array
                // leaves the earlier entries in place.
                if (jArray.length() != 0) {
                    dataAvailable = true;
                    listIcon1.clear();
                    listName1.clear();
                    listUrl1.clear();
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject object = jArray.getJSONObject(i);
                        String application_name = object.getString("application_name");
                        String application_link = object.getString("application_link");
                        String application_icon = object.getString("icon");
                        System.out.println("photo_name -" + application_name);
                        System.out.println("photo_link -" + application_link);
                        System.out.println("photo_icon -" + application_icon);
                        Log.e(" data ", "photo_name -" + application_name);
                        Log.e(" data ", "photo_link -" + application_link);
                        Log.e(" data ", "photo_icon -" + application_icon);
                        // Icon names are relative, so a fixed image base path is put in front to
                        // make the URL that Glide loads.
                        listIcon1.add("http://appstore.example/images/" + application_icon);
                        listName1.add(application_name);
                        listUrl1.add(application_link);
                    }
                    final AppList_Adapter_splash1 adapterApp = new AppList_Adapter_splash1(BackActivity.this, listUrl1, listIcon1, listName1);
                    // showMoreApps can run on the fetch thread through onSuccess, and setAdapter
                    // must run on the UI thread; when already on the UI thread, runOnUiThread runs
                    // the block at once.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            grid_More_Apps.setAdapter(adapterApp);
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

    void setTimeForApp() {
        Calendar myCalendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String dateStr = sdf.format(myCalendar.getTime());
        // Stored in the pattern that setAppInList parses; with any other pattern every later parse
        // would fail and the cache would always count as fresh.
        pref.setPrefString("time_of_get_app_EXIT", dateStr);
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connection that is still being set up counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private void callApiForApplist() {
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                CallAPI.callGet("", "exit_21" + "/" + Glob.appID, false, new CallAPI.ResultCallBack() {
                    @Override
                    public void onSuccess(int code, String response) {

                        // Set before re-entering setAppInList, so the showMoreApps that follows
                        // will not fetch again even if the stored reply is empty or malformed.
                        isAlreadyCall = true;
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + code);
                        // The reply is cached whatever the status code, and the timestamp is
                        // reset, so the next six hours use this reply.
                        pref.setPrefString("exit_json", response);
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


    //Load Fb Interstitial Ads
    private void loadFBInterstitialAd() {
        // A new ad object is created on every resume, and the previous one is destroyed.
        if (interstitialAdFB != null) {
            // Each onResume builds a new ad object, so the one from the previous resume is
            // released first.
            interstitialAdFB.destroy();
        }
        // The ad unit ID comes from string resources.
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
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
            public void onInterstitialDismissed(Ad ad) {
                // Clearing the shared flag stops later resumes from showing the ad again until
                // StartBtnActivity sets the flag on another back press.
                StartBtnActivity.fb_back_show = false;
                // Requests the next ad on the same object; the next onResume still replaces it
                // with a new one.
                interstitialAdFB.loadAd();
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
        });
        interstitialAdFB.loadAd();
    }

    //Show Fb interstitial
    private void showFBInterstitial() {
        // Only a loaded ad is shown; a missing or still-loading one is skipped silently.
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
            interstitialAdFB.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFBInterstitialAd();
        // Each resume posts one delayed show, and onPause removes it, so it never fires while the
        // screen is hidden.
        handler.postDelayed(runnable, 4000);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(runnable);
        super.onPause();
    }

}
