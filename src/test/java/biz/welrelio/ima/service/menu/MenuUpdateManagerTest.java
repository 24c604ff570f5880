package biz.welrelio.ima.service.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.testing.AppRun;

/** J15 the menu refresh timer: the menu is loaded again, items no longer offered leave the order, and the user is told. */
@RunWith(RobolectricTestRunner.class)
public class MenuUpdateManagerTest {

    private static Activity mainMenu() throws Exception {
        Activity main = AppRun.openMainMenu(AppRun.ORGANIZATION);
        AppRun.waitFor("the screen", () -> true);
        return main;
    }

    /** Runs the refresh that the timer has scheduled (minutes away) now, on a thread of its own as the timer would. */
    private static void refreshNow() throws Exception {
        Field timer = MenuUpdateManager.class.getDeclaredField("autoUpdateTimer");
        timer.setAccessible(true);
        Thread refresh = new Thread(((ScheduledThreadPoolExecutor) timer.get(null)).getQueue().peek());
        refresh.start();
        refresh.join();
    }

    private static void order(String... names) {
        for (String name : names) {
            OrderService.addToOrder(ClientFacade.getState().getMenus().get(0).gettheMenuSortedByCategory().getByItemName(name));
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
        mainMenu();
        order("Egg Rolls (2)", "Orange Chicken Bowl", "Pad Thai", "Thai Iced Tea");

        JsonArray served = AppRun.server().ioms.get("ioms1").menu.getAsJsonArray("menus").get(0).getAsJsonObject().getAsJsonArray("menuItems");
        JsonArray before = served.deepCopy();
        try {
            // the restaurant takes two dishes off its menu
            for (JsonElement item : before) {
                String name = item.getAsJsonObject().get("itemName").getAsString();
                if (name.equals("Orange Chicken Bowl") || name.equals("Pad Thai")) {
                    served.remove(item);
                }
            }
            refreshNow();
            AppRun.waitFor("the alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("The menus have changed.", String.valueOf(shadowOf(alert).getMessage()));
            assertEquals("[Egg Rolls (2), Thai Iced Tea]", ordered().toString());
            alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        } finally {
            AppRun.server().ioms.get("ioms1").menu.getAsJsonArray("menus").get(0).getAsJsonObject().add("menuItems", before);
        }
    }
}
