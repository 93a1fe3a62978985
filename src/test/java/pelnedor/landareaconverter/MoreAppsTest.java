/*
 * Checks the start and exit screens' "more apps" grids against an AppListServer serving
 * stubs/apps.tsv on a free local port. CallAPI is pointed at it through the appstore.url system
 * property, which is set before and cleared after every test; some tests swap in an idle socket,
 * an empty-reply server or a missing path instead. grid waits for a screen's fetch to install an
 * adapter, then lays the grid out so its cells can be read. The cached lists and fetch times in
 * PreferencesUtils show what each screen asked for and kept.
 */
package pelnedor.landareaconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appstore.AppListServer;
import pelnedor.landareaconverter.Activity.LandAreaActivity;
import pelnedor.landareaconverter.Splesh.BackActivity;
import pelnedor.landareaconverter.Splesh.StartBtnActivity;
import pelnedor.landareaconverter.SubFile.Glob;
import pelnedor.landareaconverter.TokanData.PreferencesUtils;

/** The start and exit screens with their "more apps" grids, against stubs/ app-list server. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /**
     * The server is started once for the class. url is its base address with a trailing slash,
     * which CallAPI joins directly to the path.
     */
    private static HttpServer server;
    private static String url;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        server = AppListServer.start(0, Paths.get("stubs/apps.tsv"));
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void pointAtServer() {
        // CallAPI reads this property on every call, so setting it before each test sends requests
        // here instead of the default host. Tests may override it further.
        System.setProperty("appstore.url", url);
    }

    @After
    public void clearSetting() {
        // Cleared so that one test's address never reaches the next test.
        System.clearProperty("appstore.url");
    }

    private static PreferencesUtils pref() {
        // This reads the package-named preferences file that PreferencesUtils opens, so the tests
        // see what the screens stored.
        return PreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Lets the screen's fetch run for up to 5 s, then lays its grid out. */
    private static RecyclerView grid(Activity screen) throws InterruptedException {
        RecyclerView grid = screen.findViewById(R.id.grid_More_Apps);
        // The wait runs up to 100 rounds of 50 ms, 5 s in all. Each sleep gives the fetch time,
        // and each idle runs what it posted to the main thread. The loop stops once an adapter is
        // set; otherwise it gives up after 5 s.
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A RecyclerView makes no child views until it is measured and laid out, so this 600×800
        // pass must come before getChildCount or getChildAt.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 800);
        return grid;
    }

    private static String cell(RecyclerView grid, int i) {
        return ((TextView) grid.getChildAt(i).findViewById(R.id.txtname)).getText().toString();
    }

    private static String hoursAgo(int hours) {
        // Writes a time that many hours past, as dd-MM-yyyy HH:mm:ss. The long literal keeps the
        // product long.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - hours * 3600_000L));
    }

    @Test
    public void startScreenShowsTheServersAppsAndOpensTheHubAndExitScreen() throws Exception {
        StartBtnActivity start = Robolectric.buildActivity(StartBtnActivity.class).setup().get();
        RecyclerView grid = grid(start);
        // The splash list is fetched and cached, exit_json stays empty, and the reply's
        // privacy_link ends up in Glob.
        assertEquals(4, grid.getChildCount());
        assertEquals("Unit Converter", cell(grid, 0));
        assertEquals("Calculator", cell(grid, 3));
        assertTrue(pref().getPrefString("splash1_json").contains("Level Meter"));
        assertFalse(pref().getPrefString("time_of_get_app_splash").isEmpty());
        assertEquals("", pref().getPrefString("exit_json"));
        assertEquals("http://appstore.example/privacy", Glob.privacy_link);
        // Online, the native ad area shows and the banner area is hidden; the offline test checks
        // the reverse.
        assertEquals(View.VISIBLE, start.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(View.INVISIBLE, start.findViewById(R.id.banner_layout).getVisibility());

        grid.getChildAt(1).performClick();
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=example.levelmeter", store.getDataString());
        // checkActivities(true) makes Robolectric refuse intents that no activity handles, so the
        // same click then falls back to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.getChildAt(1).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        start.findViewById(R.id.start).performClick();
        assertEquals(LandAreaActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // Back finishes the start screen and opens the exit screen.
        start.onBackPressed();
        assertTrue(start.isFinishing());
        assertEquals(BackActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheStartScreenShowsTheBannerArea() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the device look offline before the screen is built.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        StartBtnActivity start = Robolectric.buildActivity(StartBtnActivity.class).setup().get();
        assertEquals(View.VISIBLE, start.findViewById(R.id.banner_layout).getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.native_ad_container).getVisibility());
    }

    @Test
    public void exitScreenKeepsItsOwnListAndItsButtonsWork() throws Exception {
        BackActivity exit = Robolectric.buildActivity(BackActivity.class).setup().get();
        assertEquals(4, grid(exit).getChildCount());
        // The exit screen caches under its own keys, so splash1_json stays empty.
        assertTrue(pref().getPrefString("exit_json").contains("Compass"));
        assertFalse(pref().getPrefString("time_of_get_app_EXIT").isEmpty());
        assertEquals("", pref().getPrefString("splash1_json"));

        exit.onBackPressed();
        // Back is swallowed here: the exit screen stays open.
        assertFalse(exit.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        exit.findViewById(R.id.rateus).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        exit.findViewById(R.id.no).performClick();
        assertEquals(LandAreaActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        // The no button opens the hub and closes the exit screen.
        assertTrue(exit.isFinishing());
    }

    @Test
    public void aListYoungerThanSixHoursIsShownWithoutAskingTheServer() throws Exception {
        pref().setPrefString("splash1_json", "{\"data\":[{\"application_name\":\"Cached\",\"application_link\":\"market://x\",\"icon\":\"x.png\"}]}");
        // A one-app list, fetched 5 hours ago, is cached first.
        pref().setPrefString("time_of_get_app_splash", hoursAgo(5));
        try (ServerSocket idle = new ServerSocket(0)) {
            // Nothing here ever accepts on this socket, but a connect attempt would still wait in
            // its backlog. The accept timing out after 1 s therefore proves the screen made no
            // connection and showed the cache.
            System.setProperty("appstore.url", "http://127.0.0.1:" + idle.getLocalPort() + "/");
            RecyclerView grid = grid(Robolectric.buildActivity(StartBtnActivity.class).setup().get());
            assertEquals("Cached", cell(grid, 0));
            idle.setSoTimeout(1000);
            assertThrows(SocketTimeoutException.class, idle::accept);
        }

        System.setProperty("appstore.url", url);
        // At 6 hours the cache is stale, and the server's 4 apps replace it.
        pref().setPrefString("time_of_get_app_splash", hoursAgo(6));
        assertEquals(4, grid(Robolectric.buildActivity(StartBtnActivity.class).setup().get()).getChildCount());
    }

    @Test
    public void anEmptyReplyIsAskedForOnce() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            asked.incrementAndGet();
            // A length of -1 sends a 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        try {
            System.setProperty("appstore.url", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
            Robolectric.buildActivity(StartBtnActivity.class).setup();
            // The loop waits up to 5 s for the first request, then one more second gives any
            // repeat time to arrive; exactly one is expected.
            for (int i = 0; i < 100 && asked.get() == 0; i++) {
                Thread.sleep(50);
            }
            Thread.sleep(1000);
            assertEquals(1, asked.get());
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void aFailingServerLeavesTheGridEmpty() throws Exception {
        // The server splits "/missing/exit_21/1" into 4 parts rather than 3, so it answers 404 and
        // the fetch fails.
        System.setProperty("appstore.url", url + "missing/");
        BackActivity exit = Robolectric.buildActivity(BackActivity.class).setup().get();
        // An adapter that never comes can't be polled for, so a fixed wait and one looper idle
        // give the failure time to take effect.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((RecyclerView) exit.findViewById(R.id.grid_More_Apps)).getAdapter());
        assertEquals("", pref().getPrefString("exit_json"));
    }
}
