/*
 * Pays for orders with Mercury through the static helpers shared with PaymentCheckoutTest.
 * checkout opens a checkout for a named customer, paymentDialog opens the payment choice, next and
 * nextController follow the started activity, and order finds the posted order by customer name.
 * CardGatewayStub's static approve flag and voids list are the test's view of the gateway. The
 * three sales run in order and share the card saved by the first.
 */
package biz.welrelio.ima.activities.confirmOrder;

import static biz.welrelio.ima.service.payment.PaymentCheckoutTest.checkout;
import static biz.welrelio.ima.service.payment.PaymentCheckoutTest.next;
import static biz.welrelio.ima.service.payment.PaymentCheckoutTest.nextController;
import static biz.welrelio.ima.service.payment.PaymentCheckoutTest.order;
import static biz.welrelio.ima.service.payment.PaymentCheckoutTest.paymentDialog;
import static biz.welrelio.testing.AppRun.idle;
import static biz.welrelio.testing.AppRun.text;
import static biz.welrelio.ima.service.payment.PaymentCheckoutTest.waitForMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import biz.welrelio.ima.activities.orderNumber.OrderNumber;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.stubs.CardGatewayStub;
import biz.welrelio.testing.AppRun;

/**
 * Mercury from checkout: a new card on the hosted checkout page (the test plays the browser by
 * handing the page's return URL to the app's WebViewClient), then the saved token, approved and
 * declined. The gateway stand-in declines unless the test sets it to approve.
 */
@RunWith(RobolectricTestRunner.class)
public class MercuryPaymentTest {

    @Test
    public void hostedPageThenSavedToken() throws Exception {
        // Three items keep the order above the minimum; each order gets its own customer name so
        // order() can find it later.
        ConfirmOrder first = checkout("Pat Mercury", 3);
        Dialog pay = paymentDialog(first);
        pay.findViewById(R.id.paySetMercRadio).performClick();
        pay.findViewById(R.id.paySetOk).performClick();
        // The checkout screen shows the chosen payment before Place Order is pressed.
        assertEquals("Mercury Card", text(first, R.id.conf_paymentTypeTitle));
        first.findViewById(R.id.btnPlaceOrder).performClick();
        Activity mercury = next(first);
        WebView page = (WebView) mercury.findViewById(R.id.mercuryWebView);
        String base = AppRun.server().base;
        assertTrue(shadowOf(page).getLastLoadData().data.contains("action=" + base + "mercury/checkout"));
        // Set before the return is handed over, because the sale is decided when the app handles
        // that URL.
        CardGatewayStub.approve = true;
        shadowOf(page).getWebViewClient().onPageStarted(page, base + "mercury/return", null);
        assertEquals(OrderNumber.class, next(mercury).getClass());
        // The hosted-page sale reports the card with only its last four digits.
        assertEquals("XXXX1111", order("Pat Mercury").payment.get("auth_card").getAsString());

        // the saved token is charged the total that checkout shows (four egg rolls: tax 1.305 shows as 1.30)
        ConfirmOrder second = checkout("Pat Token", 4);
        CardGatewayStub.approve = true;
        ActivityController<? extends Activity> token = savedToken(second);
        assertEquals(OrderNumber.class, next(token.get()).getClass());
        // Counted before the rotation, so any void sent by the recreated screen would show as a
        // larger count.
        int voids = CardGatewayStub.voids.size();
        token.recreate(); // a rotation neither charges the card again nor ends the paid order
        idle();
        assertEquals(voids, CardGatewayStub.voids.size());
        assertEquals("XXXXXXXXXXXX1111", order("Pat Token").payment.get("auth_card").getAsString());
        assertEquals(Double.parseDouble(text(second, R.id.total_confirmOrder_TV)),
                order("Pat Token").payment.get("paymentAmount").getAsDouble(), 0.001);

        // a declined token sale ends the order; the customer pays cash and gets an order number
        ConfirmOrder third = checkout("Pat Retry", 3);
        Activity declined = savedToken(third).get();
        waitForMessage("DECLINE");
        // Back leaves the Mercury screen, and the same checkout takes a new payment choice.
        declined.onBackPressed();
        pay = paymentDialog(third);
        pay.findViewById(R.id.paySetCashRadio).performClick();
        pay.findViewById(R.id.paySetOk).performClick();
        third.findViewById(R.id.btnPlaceOrder).performClick();
        assertEquals(OrderNumber.class, next(third).getClass());
    }

    /** The saved Mercury card chosen in the payment dialog, then Place Order: the Mercury screen charges it. */
    private static ActivityController<? extends Activity> savedToken(ConfirmOrder confirm) {
        Dialog pay = paymentDialog(confirm);
        pay.findViewById(R.id.paySetMercRadio).performClick();
        Spinner saved = (Spinner) pay.findViewById(R.id.paySetSavedPaymentMerc);
        assertEquals("XXXXXXXXXXXX1111", saved.getItemAtPosition(1));
        saved.setSelection(1);
        pay.findViewById(R.id.paySetOk).performClick();
        assertEquals("Mercury Card", text(confirm, R.id.conf_paymentTypeTitle));
        confirm.findViewById(R.id.btnPlaceOrder).performClick();
        return nextController(confirm);
    }
}
