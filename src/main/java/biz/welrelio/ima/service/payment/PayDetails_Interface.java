/*
 * Lets a payment-details screen supply its activity and show the placed order's number.
 */
package biz.welrelio.ima.service.payment;

import android.app.Activity;

import biz.welrelio.ima.objects.communicationClasses.NewOrderResponse;

public interface PayDetails_Interface {

    Activity baseActivity();


    void showOrderNumber(NewOrderResponse iomsOrderResponse);
}
