/*
 * Callbacks for a payment-selection dialog: stored settings, the user's name and phone, dismissal,
 * hiding the phone field, and opening payment details.
 */
package biz.welrelio.ima.service.payment;

import android.content.SharedPreferences;

import biz.welrelio.ima.objects.modelClasses.PaymentTypes;

public interface PaySelectSet_interface {

	SharedPreferences storredSettings();

    void dismisDialog();

    void hidePhoneField();

    String nameOfUser();

    String phoneNumber();

    void openPaymentDetails(PaymentTypes selectedPayment);
}
