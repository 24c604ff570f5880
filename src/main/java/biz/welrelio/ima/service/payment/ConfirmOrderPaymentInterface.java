/*
 * Callbacks a confirm-order screen provides for payment. AuthorizePayment_Service uses its
 * context, error and order-number methods, and passes the screen on to the CIM and AIM charge
 * calls.
 */
package biz.welrelio.ima.service.payment;

import android.content.Context;

import biz.welrelio.ima.objects.communicationClasses.NewOrderResponse;
import biz.welrelio.ima.objects.modelClasses.PaymentTypes;

public interface ConfirmOrderPaymentInterface {
    void verifyPayment(PaymentResponseObject paymentResponse);

    void showError(String title,String message);

    void showOrderNumber(NewOrderResponse iomsOrderResponse);

    Context getContext();

    void promptSpinner(final String s, final String s1);

    void abortWithoutError();

    void openCheckoutDialog(PaymentTypes selectedPayment, NewOrderResponse orderIOMSResponse);
}
