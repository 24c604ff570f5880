package biz.welrelio.ima.activities.confirmOrder;

import static biz.welrelio.ima.service.payment.PaymentCheckoutTest.nextController;
import static biz.welrelio.testing.AppRun.idle;
import static biz.welrelio.testing.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import biz.welrelio.ima.activities.mainMenu.MainActivity;
import biz.welrelio.ima.activities.orderNumber.OrderNumber;
import biz.welrelio.ima.activities.selectLocation.SelectLocation;
import biz.welrelio.ima.service.distribution.DeliveryDialogTest;
import biz.welrelio.ima.service.distribution.DistroService;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.stubs.IomsStandIn;
import biz.welrelio.testing.AppRun;

/**
 * From the cart to the order number, as the app joins them: items put in the cart from the menu pages,
 * the checkout screen, the checkout wizard (light mode) with pickup and cash, the order placed on
 * the local IOMS, its status branches and the order number screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    private IomsStandIn ioms;

    /** Launcher -> WokLin -> Full Menu. */
    private ActivityController<? extends Activity> menuPages() throws Exception {
        return menuPages(AppRun.ORGANIZATION, "ioms1", true);
    }

    /** As above for the organisation's first venue, tapped or (the only one) opened by the app. */
    private ActivityController<? extends Activity> menuPages(String organization, String iomsPath, boolean tap) throws Exception {
        // Chosen before navigating, so the orders later read through ioms come from the same
        // server the app talks to.
        ioms = AppRun.server().ioms.get(iomsPath);
        // A static flag, so it keeps its value between activities; it is cleared before a fresh
        // launch.
        SelectLocation.backWasPressed = false;
        if (tap) {
            return AppRun.fullMenu(AppRun.openMainMenu(organization));
        }
        AppRun.pointAppAtServer(organization, "40.885566", "-111.891742");
        Activity venues = AppRun.launch();
        // The venue screen opens the next activity on its own; the test waits until a start is
        // pending before following it.
        AppRun.waitFor("the main menu", () -> shadowOf(venues).peekNextStartedActivity() != null);
        Activity main = AppRun.follow(venues);
        // The pickup contact is static service state. Blanking both fields keeps a contact saved
        // earlier from carrying into this run.
        DistroService.setNameForPickup("");
        DistroService.setPhoneForPickup("");
        return AppRun.fullMenu(main);
    }

    /** The Pickup/Delivery button's dialog, saved as pickup with this contact. */
    private static void pickup(Activity checkout, String name, String phone) {
        // Idling lets the dialog show before getLatestDialog is read.
        checkout.findViewById(R.id.conf_order_delivery).performClick();
        idle();
        saveContact(ShadowDialog.getLatestDialog(), name, phone);
    }

    /**
     * Save does not always close the dialog: a refused phone leaves it open with an error on the
     * field, as the failure test relies on.
     */
    private static void saveContact(Dialog orderType, String name, String phone) {
        ((EditText) orderType.findViewById(R.id.distro_nameET)).setText(name);
        ((EditText) orderType.findViewById(R.id.distro_contactNumberET)).setText(phone);
        orderType.findViewById(R.id.distro_save).performClick();
        idle();
    }

    /** The payment dialog (the Payment button, or the wizard's prompt) answered with cash. */
    private static void cash(Dialog payment) {
        // The radio must be chosen before Ok, or the dialog is confirmed without cash selected.
        payment.findViewById(R.id.paySetCashRadio).performClick();
        payment.findViewById(R.id.paySetOk).performClick();
        idle();
    }

    private static void placeOrder(Activity checkout) {
        View placeOrder = checkout.findViewById(R.id.btnPlaceOrder);
        // Fails early, with a message, when checkout still blocks the order (minimum or tip rule)
        // instead of clicking on.
        assertTrue("Place Order is enabled", placeOrder.isEnabled());
        placeOrder.performClick();
        idle();
    }

    private static Activity orderNumberScreen(Activity checkout) {
        AppRun.waitFor("the order number screen", () -> shadowOf(checkout).peekNextStartedActivity() != null);
        Activity next = AppRun.follow(checkout);
        assertTrue(next instanceof OrderNumber);
        return next;
    }

    /**
     * Walks every posted order and keeps the one visited last in the map's iteration order.
     * Returns null when nothing has been posted.
     */
    private IomsStandIn.Order lastOrder() {
        IomsStandIn.Order last = null;
        for (IomsStandIn.Order order : ioms.orders.values()) {
            last = order;
        }
        return last;
    }

    /** The order status dialog (timout_dialog) showing this title. */
    private static Dialog statusDialog(String title) {
        // Several status dialogs share one layout, so a dialog is matched by its title text. The
        // lookup runs again after the wait because waitFor returns no value.
        AppRun.waitFor(title, () -> shownStatusDialog(title) != null);
        return shownStatusDialog(title);
    }

    private static Dialog shownStatusDialog(String title) {
        // Dismissed dialogs stay in the shown list, so isShowing filters them out. The null check
        // skips dialogs built from other layouts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView shown = (TextView) dialog.findViewById(R.id.timeout_title);
            if (dialog.isShowing() && shown != null && shown.getText().toString().equals(title)) {
                return dialog;
            }
        }
        return null;
    }

    private static String alertMessage() {
        // Reads the newest alert's message; it throws if no alert has been shown yet.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void totalsFollowTaxByCategoryTheMinimumOrderTheTipAndItsMinimum() throws Exception {
        ActivityController<? extends Activity> pages = menuPages();
        AppRun.addItem(pages, "Egg Rolls (2)", 1);
        Activity checkout = AppRun.checkout(pages.get());
        // 4.50 is under the 10.00 minimum: checkout off, subtotal red, the rule shown
        assertFalse(checkout.findViewById(R.id.btnPlaceOrder).isEnabled());
        assertEquals("A minimum Order of $10.00 is required.", text(checkout, R.id.confMinOrderError));
        assertEquals(Color.RED, ((TextView) checkout.findViewById(R.id.confOrd_subTotal)).getCurrentTextColor());

        // Closing checkout sends the test back to the pages with the cart kept, so adding another
        // egg roll and a tea makes two egg rolls (9.00 of food) and one tea (3.50).
        checkout.finish();
        AppRun.addItem(pages, "Egg Rolls (2)", 1);
        AppRun.addItem(pages, "Thai Iced Tea", 1);
        checkout = AppRun.checkout(pages.get());
        // food 9.00 at 7.25 % and a beverage 3.50 at 8.5 %: 0.6525 + 0.2975
        assertEquals("12.50", text(checkout, R.id.confOrd_subTotal));
        assertEquals("0.95", text(checkout, R.id.tax_confirmOrder_TV));
        // 12.50 + 0.95.
        assertEquals("13.45", text(checkout, R.id.total_confirmOrder_TV));
        assertEquals(View.GONE, checkout.findViewById(R.id.confMinOrderError).getVisibility());
        assertTrue(checkout.findViewById(R.id.btnPlaceOrder).isEnabled());

        // the simple tip view: 10/15/20 % of the subtotal
        checkout.findViewById(R.id.conf_addTip_btn).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // 15 % of 12.50 is 1.875, shown as $1.88.
        assertEquals("$1.88", ((TextView) tip.findViewById(R.id.simpleTip15Value)).getText().toString());
        tip.findViewById(R.id.simpleTip20).performClick();
        idle();
        // 20 % of 12.50 is 2.50, and 13.45 + 2.50 = 15.95.
        assertEquals("2.50", text(checkout, R.id.tip_confirmOrder_TV));
        assertEquals("15.95", text(checkout, R.id.total_confirmOrder_TV));

        // delivery asks for a 10 % tip at least and adds the zone's fee, 2.00 + 5 % of 12.50
        Dialog delivery = DeliveryDialogTest.chooseDelivery(checkout);
        DeliveryDialogTest.saveAddress(delivery, "150 North Main Street", "Bountiful", "84010");
        // The dialog closes only once the address check has come back, so waiting for it to close
        // means the delivery zone is known.
        AppRun.waitFor("the address validated", () -> !delivery.isShowing());
        checkout.findViewById(R.id.conf_addTip_btn).performClick();
        // Choosing no tip under delivery drops below the 10 % minimum, which triggers the error
        // and disables Place Order.
        ShadowDialog.getLatestDialog().findViewById(R.id.simpleTip_none).performClick();
        idle();
        assertEquals("A minimum tip of 10.00% is required.", text(checkout, R.id.confTipError));
        assertFalse(checkout.findViewById(R.id.btnPlaceOrder).isEnabled());
        checkout.findViewById(R.id.conf_addTip_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.simpleTip10).performClick();
        idle();
        assertEquals(View.GONE, checkout.findViewById(R.id.confTipError).getVisibility());
        assertTrue(checkout.findViewById(R.id.btnPlaceOrder).isEnabled());
        // 2.00 + 0.625 = 2.625, shown as 2.62.
        assertEquals("2.62", text(checkout, R.id.conf_deliveryFee));
        assertEquals("17.31", text(checkout, R.id.total_confirmOrder_TV));
        // Delivery is static order state; switching back to pickup keeps later tests in pickup
        // mode.
        OrderService.setToPickup();
    }

    @Test
    public void aCartRowIsEditedOrRemovedFromItsModifyScreen() throws Exception {
        ActivityController<? extends Activity> pages = menuPages();
        AppRun.addItem(pages, "Egg Rolls (2)", 1);
        AppRun.addItem(pages, "Thai Iced Tea", 1);
        // The cart rows follow the order the items were added: row 0 is the egg rolls and row 1 is
        // the tea.
        Order_Addaptor rows = (Order_Addaptor) ((ListView) pages.get().findViewById(R.id.menu_cartList)).getAdapter();

        // edit: two teas instead of one
        rows.modifyItem(1);
        ActivityController<? extends Activity> modify = AppRun.open(pages.get());
        modify.get().findViewById(R.id.modItem_increaseBtn).performClick();
        modify.get().findViewById(R.id.modify_item_Add_to_order).performClick();
        AppRun.back(modify, pages);
        // 4.50 for the egg rolls + 2 × 3.50 for the teas.
        assertEquals(11.50, OrderService.getOrderSubTotal(), 0.001);

        // remove: the screen stays until the removal is confirmed, then the totals follow
        rows.modifyItem(0);
        modify = AppRun.open(pages.get());
        modify.get().findViewById(R.id.modify_item_Remove).performClick();
        idle();
        // Remove only asks for confirmation; the modify screen is still open at this point.
        assertFalse(modify.get().isFinishing());
        // On this alert the negative button is the one that confirms the removal.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(modify.get().isFinishing());
        AppRun.back(modify, pages);
        // Only the two teas are left: 2 × 3.50.
        assertEquals(7.00, OrderService.getOrderSubTotal(), 0.001);
        assertEquals("7.00", text(AppRun.checkout(pages.get()), R.id.confOrd_subTotal));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // for the screenshot
    public void aCashPickupOrderGetsTheServersNumberAndIsReportedReady() throws Exception {
        ActivityController<? extends Activity> pages = menuPages();
        // 2 × 4.50 + 3.50 = 12.50 subtotal, 0.95 tax and a 20 % tip of 2.50, which is the 15.95
        // order total asserted below.
        AppRun.addItem(pages, "Egg Rolls (2)", 2);
        AppRun.addItem(pages, "Thai Iced Tea", 1);
        Activity checkout = AppRun.checkout(pages.get());
        checkout.findViewById(R.id.conf_addTip_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.simpleTip20).performClick();

        // light mode: the order type first, then the payment, then the order is placed
        placeOrder(checkout);
        // In light mode the first press of Place Order only opens the order type dialog.
        Dialog orderType = ShadowDialog.getLatestDialog();
        saveContact(orderType, "Pat", "8015550100");
        assertFalse(orderType.isShowing());
        // With the contact saved, the second press asks for the payment; the third press posts the
        // order.
        placeOrder(checkout);
        cash(ShadowDialog.getLatestDialog());
        ioms.pollsUntilReady = 1;
        try {
            placeOrder(checkout);
            // A controller rather than a bare activity is needed so the screen can be recreated as
            // a rotation.
            ActivityController<? extends Activity> numberScreen = nextController(checkout);
            numberScreen.recreate(); // a rotation keeps the order number
            Activity number = numberScreen.get();

            IomsStandIn.Order order = lastOrder();
            // The screen shows the id the server assigned, not the app's own transaction id.
            assertEquals(String.valueOf(order.orderId), text(number, R.id.numberOrderNumber));
            assertEquals("PickUp", order.request.get("distributionType").getAsString());
            assertEquals(8015550100L, order.request.get("contactPhoneNumber").getAsLong());
            assertEquals("Pat", order.customerName);
            assertEquals(15.95, order.total, 0.001);
            // A placed order empties the cart.
            assertTrue(OrderService.isEmpty());

            // status polling: the ready notification
            NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Polling goes on after the number screen shows; the test waits for the first
            // notification it posts.
            AppRun.waitFor("the ready notification", () -> !shadowOf(notifications).getAllNotifications().isEmpty());
            Notification ready = shadowOf(notifications).getAllNotifications().get(0);
            assertEquals("Your Order (#" + order.orderId + ") is ready for pick-up",
                    ready.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals(300, order.statusId);

            // save screenshot, then exit to the main menu
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // The decor view is given a size so the screenshot has pixels to draw; the NATIVE
            // graphics mode on this test makes that drawing real.
            AppRun.layout(number.getWindow().getDecorView(), 800);
            number.findViewById(R.id.btnSaveScreenshot).performClick();
            idle();
            // The saved file's name comes back in an alert.
            assertTrue(alertMessage().startsWith("order_screenshot_"));
            assertEquals(View.VISIBLE, number.findViewById(R.id.wrapperExitBtn).getVisibility());
            number.findViewById(R.id.btnExit).performClick();
            assertTrue(AppRun.follow(number) instanceof MainActivity);
            // the next order starts without this one's tip
            AppRun.addItem(pages, "Thai Iced Tea", 1);
            assertEquals("0.00", text(AppRun.checkout(pages.get()), R.id.tip_confirmOrder_TV));
        } finally {
            ioms.pollsUntilReady = 3;
        }
    }

    @Test
    public void aPickupOnlyVenueAsksForTheOrderTypeOnce() throws Exception {
        JsonObject kioskMenu = AppRun.server().ioms.get("ioms4").menu;
        kioskMenu.addProperty("deliveryCapable", false);
        try {
            // The tap argument is false, so the app opens the organisation's only venue by itself.
            ActivityController<? extends Activity> pages = menuPages("WokLinKiosk_1.5", "ioms4", false);
            // 3 × 4.50 = 13.50, above the 10.00 minimum.
            AppRun.addItem(pages, "Egg Rolls (2)", 3);
            Activity checkout = AppRun.checkout(pages.get());
            placeOrder(checkout);
            saveContact(ShadowDialog.getLatestDialog(), "Pat", "8015550100");
            // Without delivery there is no choice to make again, so the next press goes straight
            // to the payment.
            placeOrder(checkout);
            Dialog payment = ShadowDialog.getLatestDialog();
            assertTrue("the payment is asked next", payment.findViewById(R.id.paySetCashRadio) != null);
            cash(payment);
            placeOrder(checkout);
            Activity number = orderNumberScreen(checkout);
            assertEquals(String.valueOf(lastOrder().orderId), text(number, R.id.numberOrderNumber));
        } finally {
            kioskMenu.addProperty("deliveryCapable", true);
        }
    }

    @Test
    public void failuresShowAndTheNextTryGoesThrough() throws Exception {
        ActivityController<? extends Activity> pages = menuPages();
        AppRun.addItem(pages, "Egg Rolls (2)", 1);
        AppRun.addItem(pages, "Thai Iced Tea", 2);
        Activity checkout = AppRun.checkout(pages.get());
        // Choosing cash up front means the light-mode wizard does not ask for the payment again.
        checkout.findViewById(R.id.order_payment_options_btn).performClick();
        cash(ShadowDialog.getLatestDialog());

        // a phone that the dialog refuses but keeps after Cancel fails while the order is built:
        // the error shows, and the order timer lives on for the next try
        checkout.findViewById(R.id.conf_order_delivery).performClick();
        idle();
        Dialog orderType = ShadowDialog.getLatestDialog();
        saveContact(orderType, "Pat", "801-555-0100");
        // The formatted phone is refused with an error on the field, and the dialog stays open.
        assertEquals("Phone number required",
                ((EditText) orderType.findViewById(R.id.distro_contactNumberET)).getError().toString());
        orderType.findViewById(R.id.distro_cancel).performClick();
        idle();
        placeOrder(checkout);
        // A failed build puts the order back in BUILDING_ORDER; idling afterwards lets the error
        // alert show.
        AppRun.waitFor("the error", () -> OrderService.getState() == OrderService.OrderStateEnum.BUILDING_ORDER);
        idle();
        assertTrue(alertMessage().contains("801-555-0100"));

        // an order that the server refuses (an item it no longer has): its error shows
        JsonArray items = ioms.menu.getAsJsonArray("menus").get(0).getAsJsonObject().getAsJsonArray("menuItems");
        JsonObject eggRolls = items.remove(0).getAsJsonObject();
        try {
            pickup(checkout, "Pat", "8015550100");
            // Captured before the order is placed; a changed id marks that the refusal has been
            // handled.
            String transaction = MasterMenu.transactionId;
            placeOrder(checkout);
            AppRun.waitFor("the new transaction", () -> !transaction.equals(MasterMenu.transactionId));
            idle();
            assertEquals("Unknown item 101 of menu 1", alertMessage());
        } finally {
            // The item goes back at the end of the list, so the retry below finds it again.
            items.add(eggRolls);
        }
        // Same cart, same contact and payment: this try reaches the order number screen.
        placeOrder(checkout);
        Activity number = orderNumberScreen(checkout);
        assertEquals(String.valueOf(lastOrder().orderId), text(number, R.id.numberOrderNumber));
    }

    @Test
    public void rejectedRescheduledAndTimedOutOrdersShowTheirDialog() throws Exception {
        ActivityController<? extends Activity> pages = menuPages();
        AppRun.addItem(pages, "Egg Rolls (2)", 3);
        Activity checkout = AppRun.checkout(pages.get());
        checkout.findViewById(R.id.order_payment_options_btn).performClick();
        cash(ShadowDialog.getLatestDialog());

        // 82: the rejection; Ok cancels the order and a new transaction id is taken
        pickup(checkout, "Reject Pat", "8015550100");
        String transaction = MasterMenu.transactionId;
        placeOrder(checkout);
        Dialog dialog = statusDialog("Restarant has rejected the order");
        IomsStandIn.Order rejected = lastOrder();
        assertEquals(transaction, rejected.transactionId);
        assertEquals(82, rejected.statusId);
        dialog.findViewById(R.id.reschedual_cancel).performClick();
        // Each cancel leaves the app holding a new transaction id, so the next attempt is a fresh
        // order.
        AppRun.waitFor("the cancel", () -> rejected.statusId == 500 && !transaction.equals(MasterMenu.transactionId));

        // 83: the new time; cancel posts the cancel, accept goes on to the order number
        pickup(checkout, "Reschedule Pat", "8015550100");
        // The first pass cancels the new time and the second accepts it; each pass places its own
        // order with the id current at that point.
        for (boolean accept : new boolean[] {false, true}) {
            String before = MasterMenu.transactionId;
            placeOrder(checkout);
            dialog = statusDialog("Restarant requests a reschedule");
            IomsStandIn.Order rescheduled = lastOrder();
            assertEquals(before, rescheduled.transactionId);
            assertEquals(rescheduled.promisedTime, ((TextView) dialog.findViewById(R.id.timout_description)).getText().toString());
            if (!accept) {
                dialog.findViewById(R.id.reschedual_cancel).performClick();
                AppRun.waitFor("the cancel", () -> rescheduled.statusId == 500 && !before.equals(MasterMenu.transactionId));
            } else {
                dialog.findViewById(R.id.reschedual_ok).performClick();
                assertEquals(String.valueOf(rescheduled.orderId), text(orderNumberScreen(checkout), R.id.numberOrderNumber));
            }
        }

        // 80: the timeout dialog (with the call button) while the review is polled until accepted
        AppRun.addItem(pages, "Egg Rolls (2)", 3);
        checkout = AppRun.checkout(pages.get());
        checkout.findViewById(R.id.order_payment_options_btn).performClick();
        cash(ShadowDialog.getLatestDialog());
        pickup(checkout, "Timeout Pat", "8015550100");
        ioms.reviewsBeforeAccept = 3;
        try {
            placeOrder(checkout);
            dialog = statusDialog("Your order has not been confirmed yet");
            // Until the server assigns a number, the dialog refers to the app's short transaction
            // id.
            assertEquals("Please refer to Order # " + MasterMenu.getShortTransactionId(),
                    ((TextView) dialog.findViewById(R.id.timout_orderNumber)).getText().toString());
            dialog.findViewById(R.id.timeout_callTitle).performClick();
            // The call intent dials the venue's phone, the same number the hours dialog shows for
            // this venue.
            Intent call = shadowOf(checkout).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:8015550142", call.getDataString());
            Activity number = orderNumberScreen(checkout);
            assertEquals(String.valueOf(lastOrder().orderId), text(number, R.id.numberOrderNumber));
            // Reaching the number screen means the review was left behind: the order no longer
            // holds the timeout status.
            assertNotEquals(80, lastOrder().statusId);
        } finally {
            ioms.reviewsBeforeAccept = 10;
        }
    }
}
