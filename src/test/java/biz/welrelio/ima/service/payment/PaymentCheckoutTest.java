package biz.welrelio.ima.service.payment;

import static biz.welrelio.testing.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.function.Supplier;

import biz.welrelio.ima.activities.confirmOrder.ConfirmOrder;
import biz.welrelio.ima.activities.orderNumber.OrderNumber;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.stubs.CardGatewayStub;
import biz.welrelio.stubs.IomsStandIn;
import biz.welrelio.testing.AppRun;

/**
 * Paying for the sample order from the checkout screen: the payment settings dialog, cash, an
 * Authorize card (AIM, CIM with "save my card", a saved card) and the void of a refused order's
 * charge, no other. The card gateway stand-in declines unless a test sets it to approve.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCheckoutTest {

    @Test
    public void cashGoesStraightToTheOrderNumber() throws Exception {
        ConfirmOrder confirm = checkout("Pat Cash", 3);
        // Place Order with no payment chosen: the checkout wizard asks for it, its button names the next step
        confirm.findViewById(R.id.btnPlaceOrder).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        String offered = AppRun.visibleTexts(pay.getWindow().getDecorView());
        assertTrue(offered, offered.contains("Credit Card\nMercury Card\nCash"));
        assertEquals("Complete Order", ((TextView) pay.findViewById(R.id.paySetOk)).getText().toString());
        pay.findViewById(R.id.paySetCashRadio).performClick();
        pay.findViewById(R.id.paySetOk).performClick();
        assertEquals("Cash", text(confirm, R.id.conf_paymentTypeTitle));

        Activity number = placeOrder(confirm);
        IomsStandIn.Order order = order("Pat Cash");
        assertEquals(3, order.paymentTypeId);
        assertTrue(AppRun.visibleTexts(number.getWindow().getDecorView()).contains(String.valueOf(order.orderId)));
    }

    @Test
    public void newCardPaysThroughAimWhenApproved() throws Exception {
        ConfirmOrder confirm = checkout("Pat Aim", 3);
        CardGatewayStub.approve = true;
        newCard(paymentDialog(confirm), false);
        Activity number = placeOrder(confirm);
        IomsStandIn.Order order = order("Pat Aim");
        assertEquals("XXXX1111", order.payment.get("auth_card").getAsString());
        assertTrue(AppRun.visibleTexts(number.getWindow().getDecorView()).contains(String.valueOf(order.orderId)));
    }

    @Test
    public void savedCardIsChargedAndOnlyARefusedOrdersChargeVoided() throws Exception {
        ConfirmOrder confirm = checkout("Pat Saver", 3);
        CardGatewayStub.approve = true;
        newCard(paymentDialog(confirm), true);
        placeOrder(confirm);
        assertNotNull(order("Pat Saver").payment);
        assertNotNull(AppRun.server().icc.profiles.get("woklin-login/test-device"));

        confirm = checkout("Pat Returning", 3);
        CardGatewayStub.approve = true;
        savedCard(confirm);
        Activity number = placeOrder(confirm);
        String charge = order("Pat Returning").payment.get("auth_transactionId").getAsString();
        assertEquals("XXXX1111", order("Pat Returning").payment.get("auth_card").getAsString());

        // back to the menu for the next order, a new card, checked and then declined: the order stays unpaid
        CardGatewayStub.approve = false;
        number.findViewById(R.id.cornerCloseBtn).performClick();
        ActivityController<? extends Activity> pages = AppRun.fullMenu(AppRun.follow(number));
        AppRun.addItem(pages, "Egg Rolls (2)", 3);
        confirm = pickup(AppRun.checkout(pages.get()), "Pat Declined");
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
        confirm.findViewById(R.id.btnPlaceOrder).performClick();
        waitForMessage("Your card was declined. (Response code 2, reason code 2)");
        assertNull(shadowOf(confirm).peekNextStartedActivity());
        assertNull(order("Pat Declined").payment);
        // cash instead: the entered number still shows masked only
        pay = paymentDialog(confirm);
        pay.findViewById(R.id.paySetCashRadio).performClick();
        pay.findViewById(R.id.paySetOk).performClick();
        assertEquals("Cash", text(confirm, R.id.conf_paymentTypeTitle));
        assertEquals("XXXX1111", text(confirm, R.id.conf_paymentType));

        // the restaurant refuses a paid order: its charge is voided, the earlier order's is not
        int voids = CardGatewayStub.voids.size();
        confirm = checkout("Pat Refused", 3);
        CardGatewayStub.approve = true;
        savedCard(confirm);
        // the gateway refuses the void (set before the order, which the void may follow at once): the restaurant
        // is told that the charge stands
        CardGatewayStub.refuseVoids = true;
        try {
            confirm.findViewById(R.id.btnPlaceOrder).performClick();
            // The restaurant rejects the order before the payment (started on the UI thread) reaches it.
            withoutUiThread(() -> order("Pat Refused")).statusId = 82;
            waitForMessage("The Restaurant has rejected the payment");
            AppRun.waitFor("the void", () -> CardGatewayStub.voids.size() > voids);
            String voided = CardGatewayStub.voids.get(voids);
            AppRun.waitFor("the note of the failed void", () -> ioms.notes.stream()
                    .anyMatch(note -> note.get("message").getAsString().startsWith("Error voiding transaction " + voided)));
        } finally {
            CardGatewayStub.refuseVoids = false;
        }
        assertFalse(CardGatewayStub.voids.contains(charge));
    }

    // ---- the app's way to checkout and to pay

    static IomsStandIn ioms;

    /** Launcher -> WokLin -> Full Menu -> egg rolls added -> checkout, pickup by the customer. */
    public static ConfirmOrder checkout(String customer, int eggRolls) throws Exception {
        ioms = AppRun.server().ioms.get("ioms1");
        return pickup(AppRun.checkoutWith(AppRun.ORGANIZATION, 0, "Egg Rolls (2)", eggRolls), customer);
    }

    /** The Pickup/Delivery dialog saved as pickup by the customer. */
    static ConfirmOrder pickup(Activity checkout, String customer) {
        ConfirmOrder confirm = (ConfirmOrder) checkout;
        confirm.findViewById(R.id.conf_order_delivery).performClick();
        Dialog distro = ShadowDialog.getLatestDialog();
        ((EditText) distro.findViewById(R.id.distro_nameET)).setText(customer);
        ((EditText) distro.findViewById(R.id.distro_contactNumberET)).setText("8015550100");
        distro.findViewById(R.id.distro_save).performClick();
        AppRun.waitFor("the contact", () -> !distro.isShowing());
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

    /** The saved Authorize card chosen in the settings dialog. */
    static void savedCard(ConfirmOrder confirm) {
        Dialog pay = paymentDialog(confirm);
        pay.findViewById(R.id.paySetAuthRadio).performClick();
        Spinner saved = (Spinner) pay.findViewById(R.id.paySetSavedPaymentAuth);
        assertEquals(" - XXXX1111", saved.getItemAtPosition(1)); // saved without billTo: no nickname
        saved.setSelection(1);
        pay.findViewById(R.id.paySetOk).performClick();
        assertEquals("XXXX1111", text(confirm, R.id.conf_paymentType));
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
        return nextController(from).get();
    }

    /** Follows to the activity that this one starts, keeping its controller for the lifecycle. */
    public static ActivityController<? extends Activity> nextController(Activity from) {
        AppRun.waitFor("the next screen after " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null);
        return AppRun.open(from);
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
