package biz.welrelio.ima.service.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.function.Supplier;

import biz.welrelio.ima.activities.confirmOrder.ConfirmOrder;
import biz.welrelio.ima.activities.orderNumber.OrderNumber;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.OrderSummaryItem;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.stubs.CardGatewayStub;
import biz.welrelio.stubs.IomsStandIn;
import biz.welrelio.testing.AppRun;

/**
 * Paying for the sample order from the checkout screen: the payment settings dialog, cash, an
 * Authorize card (AIM, CIM with "save my card", a saved card) and the void of a refused order. The
 * card gateway stand-in declines unless a test sets it to approve.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCheckoutTest {

    @Before
    public void device() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "payments-device");
    }

    @After
    public void declineAgain() {
        CardGatewayStub.approve = false;
    }

    @Test
    public void cashGoesStraightToTheOrderNumber() throws Exception {
        ConfirmOrder confirm = checkout("Pat Cash");
        Dialog pay = paymentDialog(confirm);
        String offered = AppRun.visibleTexts(pay.getWindow().getDecorView());
        assertTrue(offered, offered.contains("Credit Card\nMercury Card\nCash"));
        pay.findViewById(R.id.paySetCashRadio).performClick();
        pay.findViewById(R.id.paySetOk).performClick();
        assertEquals("Cash", text(confirm, R.id.conf_paymentTypeTitle));

        Activity number = placeOrder(confirm);
        IomsStandIn.Order order = order("Pat Cash");
        assertEquals(3, order.paymentTypeId);
        assertTrue(AppRun.visibleTexts(number.getWindow().getDecorView()).contains(String.valueOf(order.orderId)));
    }

    @Test
    public void newCardChecksItsFieldsAndIsDeclinedByDefault() throws Exception {
        ConfirmOrder confirm = checkout("Pat Declined");
        Dialog pay = paymentDialog(confirm);
        pay.findViewById(R.id.paySetAuthRadio).performClick();
        Spinner years = (Spinner) pay.findViewById(R.id.spinnerExpYear_CheckoutCard);
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), years.getItemAtPosition(1));
        cardFields(pay, "");
        pay.findViewById(R.id.paySetOk).performClick();
        assertTrue(pay.isShowing());
        assertEquals("Card Number is a Required Field.",
                ((EditText) pay.findViewById(R.id.editTextCardNumber_CheckoutCard)).getError().toString());

        cardFields(pay, "4111111111111111");
        pay.findViewById(R.id.paySetOk).performClick();
        assertEquals("Credit Card", text(confirm, R.id.conf_paymentTypeTitle));
        confirm.findViewById(R.id.btnPlaceOrder).performClick();
        waitForMessage("This transaction has been declined.");
        assertNull(shadowOf(confirm).peekNextStartedActivity());
        assertNull(order("Pat Declined").payment);
    }

    @Test
    public void newCardPaysThroughAimWhenApproved() throws Exception {
        CardGatewayStub.approve = true;
        ConfirmOrder confirm = checkout("Pat Aim");
        newCard(paymentDialog(confirm), false);
        Activity number = placeOrder(confirm);
        IomsStandIn.Order order = order("Pat Aim");
        assertEquals("XXXX1111", order.payment.get("auth_card").getAsString());
        assertTrue(AppRun.visibleTexts(number.getWindow().getDecorView()).contains(String.valueOf(order.orderId)));
    }

    @Test
    public void savedCardIsOfferedAndCharged() throws Exception {
        CardGatewayStub.approve = true;
        ConfirmOrder confirm = checkout("Pat Saver");
        newCard(paymentDialog(confirm), true);
        placeOrder(confirm);
        assertNotNull(order("Pat Saver").payment);
        assertNotNull(AppRun.server().icc.profiles.get("woklin-login/payments-device"));

        confirm = checkout("Pat Returning");
        Dialog pay = paymentDialog(confirm);
        pay.findViewById(R.id.paySetAuthRadio).performClick();
        Spinner saved = (Spinner) pay.findViewById(R.id.paySetSavedPaymentAuth);
        assertTrue(saved.getItemAtPosition(1).toString().endsWith("XXXX1111"));
        saved.setSelection(1);
        AppRun.waitFor("the selection to reach the dialog", () -> true);
        pay.findViewById(R.id.paySetOk).performClick();
        assertEquals("XXXX1111", text(confirm, R.id.conf_paymentType));
        placeOrder(confirm);
        assertEquals("XXXX1111", order("Pat Returning").payment.get("auth_card").getAsString());
    }

    @Test
    public void refusedOrderVoidsTheCardPayment() throws Exception {
        CardGatewayStub.approve = true;
        int voids = CardGatewayStub.voids.size();
        ConfirmOrder confirm = checkout("Pat Refused");
        newCard(paymentDialog(confirm), false);
        confirm.findViewById(R.id.btnPlaceOrder).performClick();
        // The restaurant rejects the order before the payment (started on the UI thread) reaches it.
        IomsStandIn.Order order = withoutUiThread(() -> order("Pat Refused"));
        order.statusId = 82;
        waitForMessage("The Restaurant has rejected the payment");
        AppRun.waitFor("the void", () -> CardGatewayStub.voids.size() > voids);
    }

    // ---- the app's way to checkout and to pay

    static IomsStandIn ioms;

    /** Launcher -> WokLin -> main menu -> three egg rolls in the cart -> checkout, pickup by the customer. */
    public static ConfirmOrder checkout(String customer) throws Exception {
        AppRun.pointAppAtServer(AppRun.ORGANIZATION, "40.885566", "-111.891742");
        ioms = AppRun.server().ioms.get("ioms1");
        Activity venues = AppRun.launch();
        ListView list = (ListView) venues.findViewById(R.id.listOfLocations);
        AppRun.waitFor("the venues", () -> list.getCount() > 0);
        list.performItemClick(null, 0, 0);
        AppRun.waitFor("the menu", () -> shadowOf(venues).peekNextStartedActivity() != null);
        Activity main = AppRun.follow(venues);
        OrderService.getOrderedItems().clear();
        ClientFacade.getState().getOrderedItemState().order_displayNames_forAdaptor.clear();
        // what ModifyItem's save does for an item of the menu
        OrderSummaryItem item = ClientFacade.getState().getMenus().get(0).gettheMenuSortedByCategory().getByItemName("Egg Rolls (2)");
        item.quantity = 3;
        ClientFacade.getState().getOrderedItemState().order_displayNames_forAdaptor.add(item.getLayoutOfItem());
        OrderService.addToOrder(item);
        main.findViewById(R.id.shoppingCartImageView).performClick();
        ConfirmOrder confirm = (ConfirmOrder) AppRun.follow(main);
        confirm.findViewById(R.id.conf_order_delivery).performClick();
        Dialog distro = ShadowDialog.getLatestDialog();
        ((EditText) distro.findViewById(R.id.distro_nameET)).setText(customer);
        ((EditText) distro.findViewById(R.id.distro_contactNumberET)).setText("8015550100");
        distro.findViewById(R.id.distro_save).performClick();
        return confirm;
    }

    public static Dialog paymentDialog(ConfirmOrder confirm) {
        confirm.findViewById(R.id.order_payment_options_btn).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static void cardFields(Dialog pay, String number) {
        ((EditText) pay.findViewById(R.id.editTextNameOn_CheckoutCard)).setText("Pat Doe");
        ((EditText) pay.findViewById(R.id.editTextCardNumber_CheckoutCard)).setText(number);
        ((EditText) pay.findViewById(R.id.editTextCvv_CheckoutCard)).setText("123");
        ((EditText) pay.findViewById(R.id.payDetailsBillZip)).setText("84010");
        ((Spinner) pay.findViewById(R.id.spinnerExpMonth_CheckoutCard)).setSelection(12);
        ((Spinner) pay.findViewById(R.id.spinnerExpYear_CheckoutCard)).setSelection(3);
    }

    /** A new Authorize card in the settings dialog, saved ("save my card") or not. */
    static void newCard(Dialog pay, boolean save) {
        pay.findViewById(R.id.paySetAuthRadio).performClick();
        cardFields(pay, "4111111111111111");
        if (save) {
            pay.findViewById(R.id.paySetSaveMyPayment).performClick();
            ((EditText) pay.findViewById(R.id.paySetSavedCardNameET)).setText("Work card");
        }
        pay.findViewById(R.id.paySetOk).performClick();
    }

    /** Places the order and follows to the order number screen. */
    static Activity placeOrder(ConfirmOrder confirm) {
        confirm.findViewById(R.id.btnPlaceOrder).performClick();
        Activity number = next(confirm);
        assertEquals(OrderNumber.class, number.getClass());
        return number;
    }

    /** Follows to the activity that this one starts. */
    public static Activity next(Activity from) {
        AppRun.waitFor("the next screen after " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return AppRun.follow(from);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The stand-in IOMS order of this customer (null while there is none). */
    public static IomsStandIn.Order order(String customer) {
        synchronized (ioms.orders) {
            for (IomsStandIn.Order order : ioms.orders.values()) {
                if (customer.equals(order.customerName)) {
                    return order;
                }
            }
        }
        return null;
    }

    /** Waits until a message dialog (not the spinner) shows this text. */
    public static void waitForMessage(String message) {
        AppRun.waitFor("the message " + message, () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shown instanceof AlertDialog && !(shown instanceof ProgressDialog)
                        && message.equals(String.valueOf(shadowOf((AlertDialog) shown).getMessage()))) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Waits for the value while the UI thread's queue is held. */
    static <T> T withoutUiThread(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        T found;
        while ((found = value.get()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertNotNull(found);
        return found;
    }
}
