package biz.welrelio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import biz.welrelio.ima.activities.settings.DebugSettings;
import biz.welrelio.ima.objects.communicationClasses.GetIomsRequest;
import biz.welrelio.ima.service.distribution.DistroService;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.stubs.CardGatewayStub;
import biz.welrelio.stubs.StubServer;

/**
 * Runs the app as its host would, against the local stand-in server: the settings that point the app
 * at the server are stored as the debug screen stores them, then activities are started by following
 * the Intents that the app itself sends.
 */
public class AppRun {

    public static final String ORGANIZATION = "WokLin_1.5";
    /**
     * Started on first use and then kept for the rest of the JVM. Every test shares this one
     * server.
     */
    private static StubServer server;

    /** The stand-in server, started once per test JVM. */
    public static synchronized StubServer server() throws IOException {
        // Synchronized, so two callers in parallel cannot start two servers.
        if (server == null) {
            server = StubServer.start();
        }
        return server;
    }

    /** Stores the debug-mode request that points the venue search at the local ICC, and starts from what a new
     *  process has: a device id, a gateway that declines. */
    public static void pointAppAtServer(String organization, String lat, String lon) throws IOException {
        // The request is stored as JSON by the app's own gson, in the same form the debug screen
        // stores it.
        GetIomsRequest request = new GetIomsRequest(server().base + "icc/api/venue/search/", organization, "test-key", lat, lon);
        // commit() writes synchronously, so the settings are in place before launch() starts the
        // launcher.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                .putBoolean("normalModeOrDebugMode", false)
                .putString("DebugedRequest", MasterMenu.gson.toJson(request))
                .commit();
        DebugSettings.setDebugRequest(null);
        System.setProperty("ima.smartystreets.url", server().base + "smarty/street-address");
        System.setProperty("ima.geocoder.url", server().base + "geocode/reverse");
        System.setProperty("ima.voice.url", server().voiceUrl);
        System.setProperty("ima.gmaps.url", server().base + "gmaps/geocode/json");
        System.setProperty("ima.mercury.tws.url", server().base + "mercury/tws");
        // A fixed device id, so every run looks like the same device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        // Reset on every call, so an approval set by an earlier test never carries over. A test
        // that needs approval sets it after this call.
        CardGatewayStub.approve = false;
    }

    /** Starts the launcher and follows it to the venue screen, with an empty order (as a new process has it). */
    public static Activity launch() {
        Activity launcher = Robolectric.buildActivity(biz.welrelio.iqos_wok_lin.SelectLocation.class).setup().get();
        // Cleared after the launcher's setup, so the venue screen it leads to starts with an empty
        // order.
        OrderService.clear();
        return follow(launcher);
    }

    /** Launches the app for the organisation, waits until the venue search has finished and picks the first
     *  venue; returns the venue screen once it has asked for that venue's main menu. */
    public static Activity pickFirstVenue(String organization) throws IOException {
        return pickFirstVenue(organization, 0);
    }

    /** As above, the first venue of the venue-type tab. */
    public static Activity pickFirstVenue(String organization, int tab) throws IOException {
        pointAppAtServer(organization, "40.885566", "-111.891742");
        Activity venues = launch();
        ListView list = (ListView) venues.findViewById(R.id.listOfLocations);
        ProgressBar progress = (ProgressBar) venues.findViewById(R.id.progressBarSearchLocations);
        // Both checks are needed: the list can have rows while the search is still running.
        waitFor("the venue list", () -> list.getCount() > 0 && progress.getProgress() == progress.getMax());
        if (tab > 0) {
            ((android.support.v4.view.ViewPager) venues.findViewById(R.id.selectLocationPager)).setCurrentItem(tab);
            // Runs the page change before the click below, so the click lands on the chosen tab's
            // list.
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.performItemClick(list.getChildAt(0), 0, 0);
        // peek does not take the Intent, so follow() can still start the screen it names.
        waitFor("the main menu", () -> shadowOf(venues).peekNextStartedActivity() != null);
        return venues;
    }

    /** The main menu of the organisation's first venue. */
    public static Activity openMainMenu(String organization) throws IOException {
        return openMainMenu(organization, 0);
    }

    /** FULL MENU on the main menu: the menu pages. */
    public static ActivityController<? extends Activity> fullMenu(Activity main) {
        // The list needs a layout before row 1 exists as a child view to click.
        layout(main.getWindow().getDecorView(), 800);
        ExpandableListView rows = (ExpandableListView) main.findViewById(R.id.lvExp);
        rows.performItemClick(rows.getChildAt(1), 1, 1);  // The Usual, FULL MENU, Hours
        return open(main);
    }

    /** Launcher -> the organisation's first venue (of the tab) -> FULL MENU -> the item added from the first page
     *  -> the cart drawer's checkout button: the checkout screen. */
    public static Activity checkoutWith(String organization, int tab, String item, int quantity) throws IOException {
        ActivityController<? extends Activity> pages = fullMenu(openMainMenu(organization, tab));
        addItem(pages, item, quantity);
        return checkout(pages.get());
    }

    /** The main menu of the organisation's first venue of the tab, no pickup contact kept from an earlier test. */
    public static Activity openMainMenu(String organization, int tab) throws IOException {
        // The pickup name and phone are cleared so none is kept from an earlier test in the same
        // JVM.
        Activity main = follow(pickFirstVenue(organization, tab));
        DistroService.setNameForPickup("");
        DistroService.setPhoneForPickup("");
        return main;
    }

    /** As below, from the menu page that shows. */
    public static void addItem(ActivityController<? extends Activity> pages, String item, int quantity) {
        // The pages share one window, and only the current page's list is shown.
        addItem(pages, find(pages.get().getWindow().getDecorView(), ExpandableListView.class, View::isShown), item, quantity);
    }

    /** Opens the item's category on the menu page, taps the item's Add, raises the quantity on the modify screen
     *  and saves it; the modify screen closes and the pages come back. */
    public static void addItem(ActivityController<? extends Activity> pages, ExpandableListView page, String item, int quantity) {
        // A 4000-high layout makes views for rows far below the fold.
        layout(pages.get().getWindow().getDecorView(), 4000);
        for (int g = 0; g < page.getExpandableListAdapter().getGroupCount(); g++) {
            for (int c = 0; c < page.getExpandableListAdapter().getChildrenCount(g); c++) {
                // Every group that has a matching child is expanded, not only the first.
                if (String.valueOf(page.getExpandableListAdapter().getChild(g, c)).contains(item)) {
                    page.expandGroup(g);
                }
            }
        }
        // Laid out again so the rows of the groups just expanded exist as views.
        layout(pages.get().getWindow().getDecorView(), 4000);
        // find gives null when no shown text starts with the item, and the loop below then fails.
        View row = find(page, TextView.class, t -> t.isShown() && t.getText().toString().startsWith(item));
        // Walks up from the item's text to the row that holds its Add button. Without such a row,
        // the cast fails at the top of the tree.
        while (row.findViewById(R.id.btnAddItemToOrder) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.btnAddItemToOrder).performClick();
        ActivityController<? extends Activity> modify = open(pages.get());
        // Makes quantity - 1 presses, so a quantity of 0 or 1 presses none.
        for (int i = 1; i < quantity; i++) {
            modify.get().findViewById(R.id.modItem_increaseBtn).performClick();
        }
        modify.get().findViewById(R.id.modify_item_Add_to_order).performClick();
        back(modify, pages);
    }

    /** The cart drawer's checkout button: the checkout screen, laid out. */
    public static Activity checkout(Activity pages) {
        pages.findViewById(R.id.cart_go_to_checkoutBtn).performClick();
        Activity checkout = follow(pages);
        layout(checkout.getWindow().getDecorView(), 4000);
        return checkout;
    }

    /** Closes the finished screen as the system does and brings the one below it back. */
    public static void back(ActivityController<? extends Activity> finished, ActivityController<? extends Activity> below) {
        // Lets finish() and the work it posted run before isFinishing() is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // If the screen did not finish (for example, a failed save), nothing is torn down and the
        // screen stays on top.
        if (finished.get().isFinishing()) {
            finished.pause().stop().destroy();
            // The screen below was never paused when the finished one opened. It is paused here so
            // that resume() runs onResume again.
            below.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the activity that the given one asked for last, keeping its controller for the lifecycle. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> open(Activity from) {
        // Takes the Intent off the queue, so a second call sees the next one or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            // Only explicit Intents work here: without a component, getComponent() gives null.
            ActivityController<? extends Activity> started = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
            // Runs the work that setup posted, so the caller sees the screen after it.
            shadowOf(Looper.getMainLooper()).idle();
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Measures and lays the view out 480 wide and this tall (a tall one makes list rows below the fold too). */
    public static void layout(View root, int height) {
        // The width is always 480. Only the height varies, and EXACTLY forces both.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, height);
    }

    /** The text of the activity's TextView. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the dialog's TextView. */
    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Runs what the main looper has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of the type in the tree that matches. */
    public static <T extends View> T find(View view, Class<T> type, Predicate<T> which) {
        // Depth first, with the view itself checked before its children. Returns null when nothing
        // matches.
        if (type.isInstance(view) && which.test(type.cast(view))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, which);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        return open(from).get();
    }

    /** Lets the main looper and the app's worker threads run until the condition holds (20 s at most). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Wall-clock time, since the app's worker threads run outside the main looper.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // The looper is idled before each check, so a condition that already holds returns
            // after one pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The pause gives the worker threads time to run between checks.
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
        // A view that is not VISIBLE hides its whole subtree, whatever its children say.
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
