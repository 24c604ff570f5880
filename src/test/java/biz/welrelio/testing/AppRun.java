package biz.welrelio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import biz.welrelio.ima.activities.settings.DebugSettings;
import biz.welrelio.ima.objects.communicationClasses.GetIomsRequest;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.stubs.StubServer;

/**
 * Runs the app as its host would, against the local stand-in server: the settings that point the app
 * at the server are stored as the debug screen stores them, then activities are started by following
 * the Intents that the app itself sends.
 */
public class AppRun {

    public static final String ORGANIZATION = "WokLin_1.5";
    private static StubServer server;

    /** The stand-in server, started once per test JVM. */
    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start();
        }
        return server;
    }

    /** Stores the debug-mode request that points the venue search at the local ICC. */
    public static void pointAppAtServer(String organization, String lat, String lon) throws IOException {
        GetIomsRequest request = new GetIomsRequest(server().base + "icc/api/venue/search/", organization, "test-key", lat, lon);
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                .putBoolean("normalModeOrDebugMode", false)
                .putString("DebugedRequest", MasterMenu.gson.toJson(request))
                .commit();
        DebugSettings.setDebugRequest(null);
        System.setProperty("ima.smartystreets.url", server().base + "smarty/street-address");
        System.setProperty("ima.geocoder.url", server().base + "geocode/reverse");
        System.setProperty("ima.voice.url", server().voiceUrl);
    }

    /** Starts the launcher and follows it to the venue screen. */
    public static Activity launch() {
        Activity launcher = Robolectric.buildActivity(biz.welrelio.iqos_wok_lin.SelectLocation.class).setup().get();
        return follow(launcher);
    }

    /** Launches the app for the organisation, waits until the venue search has finished and picks the first
     *  venue; returns the venue screen once it has asked for that venue's main menu. */
    public static Activity pickFirstVenue(String organization) throws IOException {
        pointAppAtServer(organization, "40.885566", "-111.891742");
        Activity venues = launch();
        ListView list = (ListView) venues.findViewById(R.id.listOfLocations);
        ProgressBar progress = (ProgressBar) venues.findViewById(R.id.progressBarSearchLocations);
        waitFor("the venue list", () -> list.getCount() > 0 && progress.getProgress() == progress.getMax());
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitFor("the main menu", () -> shadowOf(venues).peekNextStartedActivity() != null);
        return venues;
    }

    /** The main menu of the organisation's first venue. */
    public static Activity openMainMenu(String organization) throws IOException {
        return follow(pickFirstVenue(organization));
    }

    /** Starts the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper and the app's worker threads run until the condition holds (20 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible views, one per line. */
    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
