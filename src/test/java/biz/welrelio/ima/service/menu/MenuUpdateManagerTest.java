package biz.welrelio.ima.service.menu;

import static biz.welrelio.testing.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.testing.AppRun;

/** The menu refresh timer: the menu is loaded again, items no longer offered leave the order, and the user is told. */
@RunWith(RobolectricTestRunner.class)
public class MenuUpdateManagerTest {

    /** The restaurant takes the dish off its menu, and the refresh that the timer has scheduled (minutes away) runs now,
     *  on a thread of its own as the timer would. */
    private static void takeOffAndRefresh(JsonArray served, String dish) throws Exception {
        // Iterates over a deep copy because removing entries from the array being looped over
        // would disturb the loop; every entry with the matching name goes, and a name that isn't
        // there removes nothing.
        for (JsonElement item : served.deepCopy()) {
            if (item.getAsJsonObject().get("itemName").getAsString().equals(dish)) {
                served.remove(item);
            }
        }
        // The executor is a private static field, so reflection is the only way to reach its
        // queued tasks; if the field is renamed, getDeclaredField throws NoSuchFieldException.
        Field timer = MenuUpdateManager.class.getDeclaredField("autoUpdateTimer");
        timer.setAccessible(true);
        for (Runnable task : ((ScheduledThreadPoolExecutor) timer.get(null)).getQueue()) {
            if (!((Future<?>) task).isDone()) {  // a run leaves its task in the queue and schedules the next
                // Only the first pending task runs, and join blocks until it ends, so the drawer
                // and order checks that follow never race a half-done refresh.
                Thread refresh = new Thread(task);
                refresh.start();
                refresh.join();
                return;
            }
        }
    }

    private static List<String> ordered() {
        List<String> names = new ArrayList<>();
        for (OrderSummaryItem item : OrderService.getOrderedItems().getOrderedItemsList()) {
            names.add(item.itemName);
        }
        return names;
    }

    @Test
    public void theRefreshDropsItemsTheMenuNoLongerOffersAndSaysTheMenusHaveChanged() throws Exception {
        MasterMenu.disableTimer();  // the main menu starts its own
        MasterMenu.onDismissUpdateMessage();
        ActivityController<? extends Activity> pages = AppRun.fullMenu(AppRun.openMainMenu(AppRun.ORGANIZATION));
        for (String item : new String[] {"Egg Rolls (2)", "Orange Chicken Bowl", "Pad Thai", "Thai Iced Tea"}) {
            AppRun.addItem(pages, item, 1);
        }

        JsonArray served = AppRun.server().ioms.get("ioms1").menu.getAsJsonArray("menus").get(0).getAsJsonObject().getAsJsonArray("menuItems");
        // Taken before any removal and restored in finally, even when an assertion fails midway.
        JsonArray before = served.deepCopy();
        try {
            // on the menu pages the drawer and the cart badge follow
            takeOffAndRefresh(served, "Pad Thai");
            // The refresh updates the UI asynchronously, so the test waits on the drawer title:
            // four items minus the one taken off leaves three.
            AppRun.waitFor("the drawer", () -> text(pages.get(), R.id.menu_cartTitle).equals("Your Order (3)"));
            assertEquals("[Egg Rolls (2), Orange Chicken Bowl, Thai Iced Tea]", ordered().toString());
            assertEquals(3, ((ListView) pages.get().findViewById(R.id.menu_cartList)).getAdapter().getCount());
            assertEquals("3", text(pages.get(), R.id.tvNumberOfItems));

            // on the main menu the alert says so, and the cart badge follows
            pages.get().onBackPressed();
            // After going back, the test follows to the started main menu activity, where a
            // removal must raise an alert and not only update the cart.
            Activity main = AppRun.follow(pages.get());
            takeOffAndRefresh(served, "Orange Chicken Bowl");
            AppRun.waitFor("the alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("The menus have changed.", String.valueOf(shadowOf(alert).getMessage()));
            assertEquals("[Egg Rolls (2), Thai Iced Tea]", ordered().toString());
            assertEquals("2", text(main, R.id.tvNumberOfItems));
            // Dismisses the alert so it is no longer showing as the latest dialog.
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        } finally {
            AppRun.server().ioms.get("ioms1").menu.getAsJsonArray("menus").get(0).getAsJsonObject().add("menuItems", before);
        }
    }
}
