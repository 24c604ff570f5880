package biz.welrelio.ima.service.payment;

import biz.welrelio.ima.objects.communicationClasses.NewOrderResponse;
import biz.welrelio.ima.objects.modelClasses.PaymentTypes;
import biz.welrelio.ima.payment.cim.CimProfilePaymentResponse;

/**
 * Authorize pay service pushes an instance of this interface.
 */
public interface AuthPayInterface {
    /**
     * The payment was successful.
     */
    void onPaymentSuccessful();

    /**
     * an error occurs with a custom message with a custom title.
     *
     * @param errorTitle is the title of the error.
     * @param  errorMessage is the body of the error.
     */
    void onError(String errorTitle, String errorMessage);

    /**
     * Handed the order response so the order number can be shown, apart from the success callback.
     */
    void onShowOrderNumber(NewOrderResponse OrderResponse);
    String getSecurityCode();
    String getNameOnCard();
    String getCardNumber();
    String getExpirationDate();
    String getBilingZipCode();
    String getProfileId();
    /**
     * Called only once the response carries both a customer profile id and a payment profile id.
     */
    void saveCardInDatabase(CimProfilePaymentResponse paymentResponse, String deviceId, PaymentTypes authorizeType);
    /**
     * The implementation in the payment service returns the same card nickname as getCardNickname.
     */
    String saveNewProfileAsThis();
    String getCardNickname();
}
