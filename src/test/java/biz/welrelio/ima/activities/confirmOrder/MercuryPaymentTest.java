package biz.welrelio.ima.activities.confirmOrder;

import static biz.welrelio.ima.service.payment.PaymentCheckoutTest.checkout;
import static biz.welrelio.ima.service.payment.PaymentCheckoutTest.next;
import static biz.welrelio.ima.service.payment.PaymentCheckoutTest.order;
import static biz.welrelio.ima.service.payment.PaymentCheckoutTest.paymentDialog;
import static biz.welrelio.ima.service.payment.PaymentCheckoutTest.text;
import static biz.welrelio.ima.service.payment.PaymentCheckoutTest.waitForMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import biz.welrelio.ima.activities.orderNumber.OrderNumber;
import biz.welrelio.iqos_swipe.R;
import biz.welrelio.stubs.CardGatewayStub;
import biz.welrelio.testing.AppRun;

/**
 * Mercury from checkout: a new card on the hosted checkout page (the test plays the browser by
 * handing the page's return URL to the app's WebViewClient), then the saved token. The gateway
 * stand-in declines unless the test sets it to approve.
 */
@RunWith(RobolectricTestRunner.class)
public class MercuryPaymentTest {

    @Before
    public void device() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "payments-device");
    }

    @After
    public void declineAgain() {
        CardGatewayStub.approve = false;
    }

    @Test
    public void hostedPageThenSavedToken() throws Exception {
        ConfirmOrder first = checkout("Pat Mercury");
        Dialog pay = paymentDialog(first);
        pay.findViewById(R.id.paySetMercRadio).performClick();
        pay.findViewById(R.id.paySetOk).performClick();
        assertEquals("Mercury Card", text(first, R.id.conf_paymentTypeTitle));
        first.findViewById(R.id.btnPlaceOrder).performClick();
        Activity mercury = next(first);
        WebView page = (WebView) mercury.findViewById(R.id.mercuryWebView);
        String base = AppRun.server().base;
        assertTrue(shadowOf(page).getLastLoadData().data.contains("action=" + base + "mercury/checkout"));

        // the page returns with a declined card, then the buyer tries again and is approved
        shadowOf(page).getWebViewClient().onPageStarted(page, base + "mercury/return", null);
        waitForMessage("Your card was declined.");
        assertNull(order("Pat Mercury").payment);
        CardGatewayStub.approve = true;
        shadowOf(page).getWebViewClient().onPageStarted(page, base + "mercury/return", null);
        assertEquals(OrderNumber.class, next(mercury).getClass());
        assertEquals("XXXX1111", order("Pat Mercury").payment.get("auth_card").getAsString());

        // next order: the token that was saved is offered and charged
        ConfirmOrder second = checkout("Pat Token");
        pay = paymentDialog(second);
        pay.findViewById(R.id.paySetMercRadio).performClick();
        Spinner saved = (Spinner) pay.findViewById(R.id.paySetSavedPaymentMerc);
        assertEquals("XXXXXXXXXXXX1111", saved.getItemAtPosition(1));
        saved.setSelection(1);
        pay.findViewById(R.id.paySetOk).performClick();
        assertEquals("Mercury Card", text(second, R.id.conf_paymentTypeTitle));
        second.findViewById(R.id.btnPlaceOrder).performClick();
        assertEquals(OrderNumber.class, next(next(second)).getClass());
        assertEquals("XXXXXXXXXXXX1111", order("Pat Token").payment.get("auth_card").getAsString());
    }
}
