package biz.welrelio.ima.service.menu.orderHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import biz.welrelio.ima.objects.communicationClasses.GetMenuResponse;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.sqlDb.SQLiteDbOrderHistory;
import biz.welrelio.stubs.IomsStandIn;
import biz.welrelio.testing.AppRun;

import static biz.welrelio.ima.service.distribution.DeliveryDialogTest.chooseDelivery;
import static biz.welrelio.ima.service.distribution.DeliveryDialogTest.openCheckout;
import static biz.welrelio.ima.service.distribution.DeliveryDialogTest.placeCashOrder;
import static biz.welrelio.ima.service.distribution.DeliveryDialogTest.tipTwentyPercent;
import static biz.welrelio.ima.service.distribution.DeliveryDialogTest.saveAddress;
import static biz.welrelio.ima.service.distribution.DeliveryDialogTest.setGps;

/**
 * Order history: saved after an order, loaded for the restaurant. No screen of this app shows
 * past orders (the main menu list has no history group), so loading is checked on the manager.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    @Test
    public void placedDeliveryOrderIsSaved() throws Exception {
        Activity checkout = openCheckout(0);
        setGps(40.885566, -111.891742); // the saved order carries the position; without a fix nothing is saved
        Dialog delivery = chooseDelivery(checkout);
        saveAddress(delivery, "150 N Main St", "Bountiful", "84010");
        // Saving starts an address check, and the dialog closes only after it passes, so tipping
        // and placing wait on that.
        AppRun.waitFor("the address validated", () -> !delivery.isShowing());
        tipTwentyPercent(checkout);
        IomsStandIn.Order placed = placeCashOrder(checkout, "ioms1");
        // The request carries the longer zip form returned by the address check, not just the five
        // digits typed.
        assertEquals("84010-5801", placed.request.get("deliveryZipcode").getAsString());
        SQLiteDbOrderHistory db = new SQLiteDbOrderHistory(checkout).open();
        ArrayList<String> saved = db.getData();
        db.close();
        assertEquals(1, saved.size());
        // The saved row is a JSON string; passing it as the message prints it on failure, and the
        // match ties the row to this order's number.
        assertTrue(saved.get(0), saved.get(0).contains("\"orderNumber\":" + placed.orderId));
    }

    @Test
    public void historyFilteredByRestaurantAndAvailableItems() throws Exception {
        // Opening the checkout loads the restaurant state that MasterMenu.location is read from
        // below; the returned activity itself isn't needed.
        openCheckout(0);
        SQLiteDbOrderHistory db = new SQLiteDbOrderHistory(RuntimeEnvironment.getApplication()).open();
        db.createEntry(order(7, MasterMenu.location, 101, 999), "d");  // 999 is on no menu
        db.createEntry(order(8, "1 Other St, Elsewhere", 102), "d");   // another restaurant
        db.createEntry(order(9, MasterMenu.location, 999), "d");       // nothing left to show
        db.close();
        GetMenuResponse menu = new GetMenuResponse();
        menu.location = MasterMenu.location;

        // Only rows whose address equals the response location are kept, and items found on no
        // menu are dropped. Order 7 keeps one item, order 8 fails the address, and order 9 is left
        // empty and is skipped.
        new OrderHistoryManager().preparePastOrders(RuntimeEnvironment.getApplication(), menu);

        assertEquals(1, MasterMenu.getHistoryUi().size());
        // The label is the number, a comma, the date and then the remaining item with its price,
        // with nothing between the date and the item name.
        assertEquals("#7, 6:30 PM 12/01/2026Egg Rolls (2), 4.5", MasterMenu.getHistoryUi().get(0).itemName);
        assertEquals(1, MasterMenu.getpastOrderAt(0).orderedItems.length);
    }

    /**
     * Builds one history row in the stored layout: a single sub-order with the given number, a
     * fixed date, the address, and one menu entry per item id; no ids give an empty item array.
     */
    private static String order(int number, String address, int... itemIds) {
        StringBuilder items = new StringBuilder();
        for (int id : itemIds) {
            // A comma goes before every item but the first, so the array stays valid JSON.
            items.append(items.length() > 0 ? "," : "").append("{\"menuId\":1,\"itemId\":").append(id).append("}");
        }
        return "{\"subOrders\":[{\"orderedItems\":[" + items + "],\"orderNumber\":" + number
                + ",\"date\":\"6:30 PM 12/01/2026\",\"address\":\"" + address + "\"}]}";
    }
}
