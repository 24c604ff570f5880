package biz.welrelio.ima.view_interface;

import biz.welrelio.ima.service.clientFacade.state.PaymentState;

import java.util.ArrayList;

/**
 * View contract for the payment settings screen, letting payment logic drive cash, Authorize and
 * Mercury options without depending on Android widgets.
 */
public interface PaymentSettingsViewInterface {
    void showPaymentDetails(boolean showSavePayments, boolean ifNameOnCardIsShown);
    void showSavePaymentDetails();
    void hideSavePaymentDetails();
    void dismiss();

    void selectPayment(PaymentState.PaymentTypeEnum paymentType);
    void setToUnspecified();
    void setToCash();
    /**
     * The card id selects one of the saved Authorize cards; it is stored as an Integer, so null
     * can be passed.
     */
    void setToAuthorize(Integer cardId);
    void setToMercury(Integer cardId);

    void setSavedAuthorizeCards(ArrayList<String> savedAuthorizeCardOptions);
    void setSavedSpecialtyPaymentCards(ArrayList<String> savedMercuryCardOptions);



    /**
     * Despite the parameter name, this sets the saved card name shown on the screen.
     */
    void setSavedCardName(String paymentSwiper);

    String getSavedCardName();
    Integer getSavedAuthorize();
    Integer getSavedMercury();

    boolean isSetToCash();
    boolean isSetToAuthorize();
    boolean isSetToMercury();

    /**
     * When a payment type is disabled, the message explains why to the user.
     */
    void enableCash(boolean paymentCash, String messageWhenDisabled);
    void enableSpecialPayment(boolean paymentMercury, String messageWhenDisabled);
    void enableAuthorize(boolean paymentAuthorize, String messageWhenDisabled);

    String getNameOnCard();
    void setNameOnCard(String nameOnCard);

    String getCardNumber();
    void setCardNumber(String cardNumber);

    String getCVV();
    /**
     * The parameter name says card number, but this sets the CVV.
     */
    void setCVV(String cardNumber);


    String getExpirationDate();
    void setExpirationDate(String expirationDate);

    void setupExpirationDateSpinners();

    String getBillingZip();
    void setBillingZip(String billingZip);

    void setSaveCheckoutBtnText(String text);

    /**
     * Callers should check this before reading the card fields to submit a payment.
     */
    boolean hasAllFieldsFilled();

    boolean isSaveThisPayment();
    void setSaveThisPayment(boolean newValue);

    void setOKlabel(String newText);
}
