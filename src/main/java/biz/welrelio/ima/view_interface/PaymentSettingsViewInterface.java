/*
 * Declares what a payment settings screen must offer its caller: showing payment details and the
 * save-payment section, picking cash, authorize or specialty-card payment with an optional saved
 * card id, enabling or hiding each option with its label, and filling and reading card fields.
 * Field setters are paired with getters, so values placed in the view can be read back.
 */
package biz.welrelio.ima.view_interface;

import biz.welrelio.ima.service.clientFacade.state.PaymentState;

import java.util.ArrayList;

public interface PaymentSettingsViewInterface {
    void showPaymentDetails(boolean showAdditionalCheckoutInfo, boolean showSavedCardChoice);
    void showSavePaymentDetails();
    void hideSavePaymentDetails();
    void dismiss();

    void selectPayment(PaymentState.PaymentTypeEnum paymentType);
    void setToUnspecified();
    void setToCash();
    void setToAuthorize(Integer cardId);
    void setToMercury(Integer cardId);

    /**
     * Saved cards are passed in as lists of strings, while a saved card is read back as an Integer
     * through getSavedAuthorize or getSavedMercury.
     */
    void setSavedAuthorizeCards(ArrayList<String> savedAuthorizeCardOptions);
    void setSavedSpecialtyPaymentCards(ArrayList<String> savedMercuryCardOptions);



    void setSavedCardName(String savedCardName);

    String getSavedCardName();
    Integer getSavedAuthorize();
    Integer getSavedMercury();

    /**
     * Three separate checks rather than one returned type, so a caller tests each choice in turn.
     */
    boolean isSetToCash();
    boolean isSetToAuthorize();
    boolean isSetToMercury();

    /**
     * The label is the option's radio button text; passing false hides the option.
     */
    void enableCash(boolean doEnable, String label);
    void enableSpecialPayment(boolean doEnable, String label);
    void enableAuthorize(boolean doEnable, String label);

    String getNameOnCard();
    void setNameOnCard(String nameOnCard);

    String getCardNumber();
    void setCardNumber(String cardNumber);

    String getCVV();
    void setCVV(String cvv);


    String getExpirationDate();
    void setExpirationDate(String expirationDate);

    void setupExpirationDateSpinners();

    String getBillingZip();
    void setBillingZip(String billingZip);

    void setSaveCheckoutBtnText(String text);

    boolean hasAllFieldsFilled();

    boolean isSaveThisPayment();
    void setSaveThisPayment(boolean newValue);

    void setOKlabel(String newText);
}
