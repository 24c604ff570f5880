package biz.welrelio.ima.service.payment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import biz.welrelio.ima.activities.orderNumber.OrderNumber;
import biz.welrelio.ima.objects.communicationClasses.NewOrderResponse;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.clientFacade.state.PaymentState;
import biz.welrelio.ima.service.order.OrderService;

/**
 * The checkout screen's payment follow-up: voiding the payment of an aborted order and opening
 * the order number screen after a paid order.
 */
public class PaymentDetails_Dialog {

    /**
     * Throws when the session has no payment state yet (no menu loaded), since refundPayment reads
     * it. The context and settings are not kept.
     */
    public PaymentDetails_Dialog(Context context, SharedPreferences storedSettings) throws PaymentDataNotSetException {
        // Checked here so refundPayment can read the payment state without a null check.
        if (ClientFacade.getState().getPaymentState() == null) {
            throw new PaymentDataNotSetException();
        }
    }

    /**
     * Voids an Authorize payment through the payment service that charged it. Cash and Mercury
     * payments are left alone.
     */
    public void refundPayment() {
        PaymentState paymentState = ClientFacade.getState().getPaymentState();
        // Cash and Mercury payments do nothing.
        if (paymentState.getPaymentType() == PaymentState.PaymentTypeEnum.AUTHORIZE) {
            // Both values are read from the session state at the time of this call, not at
            // construction.
            OrderService.paymentSelecter.auth_service.cancelPayment(
                    paymentState.getPaymentTypes().getAuthorizePaymentTypeFromIOMS(), paymentState.getSavedPayment());
        }
    }

    /**
     * Opens OrderNumber with the bundle's values (the order number under "orderNumber"). The
     * intent argument is not used; a new intent is built.
     */
    public static void showOrderNumberScreen(Intent intent, Context context, Bundle orderDetails,
                                             NewOrderResponse iomsOrderResponse) {
        Intent orderNumberScreen = new Intent(context, OrderNumber.class);
        orderNumberScreen.putExtras(orderDetails);
        // The context must be able to start an activity without a new-task flag, such as an
        // Activity.
        context.startActivity(orderNumberScreen);
    }
}
