/*
 * Coordinates the payment choice at checkout by reading and writing the selection held in
 * ClientFacade's global PaymentState instead of in its own fields. Most members are static:
 * synchronized getters and setters wrap that state and the constants, saveUsersPhoneNumber writes
 * the pickup contact details to SharedPreferences, and getCurrentPaymentLayout sends a label pair
 * to the selector interface. Once an order response exists, useSelectedPayment branches on the
 * payment type to charge through Authorize, start the Mercury activity, or show the order number
 * for cash. The best contact number is a static field that every caller shares.
 */
package biz.welrelio.ima.service.payment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import biz.welrelio.ima.activities.confirmOrder.ConfirmOrderInterface;
import biz.welrelio.ima.activities.confirmOrder.DistroPayment_Interface;
import biz.welrelio.ima.activities.confirmOrder.MercuryPayment;
import biz.welrelio.ima.objects.communicationClasses.NewOrderResponse;
import biz.welrelio.ima.objects.ioms_native_objects.PaymentTypes_values;
import biz.welrelio.ima.objects.modelClasses.PaymentTypes;
import biz.welrelio.ima.payment.mercury.MercuryCore;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.clientFacade.state.PaymentState;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.sqlDb.AuthProfileIdDOA;
import biz.welrelio.ima.sqlDb.SavedCardsDOA;

import java.util.LinkedHashMap;

public class PaySelect_Service {
    /**
     * Selection codes, where NEW_CARD and NEW_AUTH_CARD are both 0, so a test against 0 cannot
     * tell the two apart.
     */
    public static final int NEW_AUTH_CARD = 0;
    public static final int SAVED_AUTH_CARD = 1;
    public static final int PAY_AT_PICKUP = 3;
    public static final int NEW_MERCURY_CARD = 4;
    public static final int SAVED_MERCURY_CARD = 5;
    public static final int NEW_CARD = 0;

    /**
     * Display text with an embedded line break, passed as the second label when pay at checkout is
     * selected.
     */
    public static final String PAY_AT_CHECKOUT ="Pay at\nCheckout";


    /**
     * These strings are SharedPreferences keys, so changing their text makes previously saved
     * names and numbers unreachable.
     */
    public static final String  LAST_USED_NAME_PICKUP = "last name used for pickup";
    public static final String LAST_USED_CONTACT_NUMBER = "last used phone number";
    /**
     * Each service instance has its own Authorize helper, and useSelectedPayment uses it for
     * AUTHORIZE orders.
     */
    AuthorizePayment_Service auth_service = new AuthorizePayment_Service();
    private static final String PREFS_BEST_CONTACT_NUMBER = "usersBestContactNumber";

    private static final String NO_ID_STORED = "no id stored";
    /**
     * Static, so it is shared across all callers; it is written by saveUsersPhoneNumber,
     * setContactNumber and setUsersBestContactNumber.
     */
    private static Long usersBestContactNumber;





    /**
     * The static synchronized accessors lock on the PaySelect_Service class, so they are
     * serialized only with each other, not with the unsynchronized statics below.
     */
    public static synchronized String getNameForPickup() {
        return ClientFacade.getState().getDistroData().getOrderContactProfile().getCustomerName();
    }

    public static synchronized void setNameForPickup(String nameForPickup) {
        ClientFacade.getState().getDistroData().getOrderContactProfile().setCustomerName(nameForPickup);
    }

    public static synchronized SavedPaymentModel getSelectedSavedPayment() {
        return ClientFacade.getState().getPaymentState().getSavedPayment();
    }

    public static synchronized void setSelectedSavedPayment(SavedPaymentModel selectedSavedPayment) {
        ClientFacade.getState().getPaymentState().setSavedPayment(selectedSavedPayment);
    }

    public static synchronized String getNoIdStored() {
        return NO_ID_STORED;
    }

    public static synchronized String getLastUsedNamePickup() {
        return LAST_USED_NAME_PICKUP;
    }

    public static synchronized String getLastUsedContactNumber() {
        return LAST_USED_CONTACT_NUMBER;
    }




    public static synchronized int getNewAuthCard() {
        return NEW_AUTH_CARD;
    }

    public static synchronized int getSavedAuthCard() {
        return SAVED_AUTH_CARD;
    }

    public static synchronized int getPayAtPickup() {
        return PAY_AT_PICKUP;
    }

    public static synchronized int getNewMercuryCard() {
        return NEW_MERCURY_CARD;
    }

    public static synchronized int getSavedMercuryCard() {
        return SAVED_MERCURY_CARD;
    }

    public static synchronized int getNewCard() {
        return NEW_CARD;
    }

    public static synchronized String getPayAtCheckout() {
        return PAY_AT_CHECKOUT;
    }

    public static synchronized String getPrefsBestContactNumber() {
        return PREFS_BEST_CONTACT_NUMBER;
    }

    public static synchronized void setUsersBestContactNumber(Long usersBestContactNumber) {
        PaySelect_Service.usersBestContactNumber = usersBestContactNumber;
    }

    /**
     * Writes the pickup name and the raw phone text, and also the digits-only best contact number
     * when contactMeWithOrderIssues is on. For example, "(012) 345-6789" becomes "0123456789" and
     * is stored as the long 123456789, so the leading zero is lost.
     */
    public static void saveUsersPhoneNumber(PaySelectSet_interface dialog) {

        String phoneNumber = dialog.phoneNumber();

        SharedPreferences.Editor editorForStoredSettings = dialog.storredSettings().edit();
        editorForStoredSettings.putString(LAST_USED_NAME_PICKUP, getNameForPickup());
        editorForStoredSettings.putString(LAST_USED_CONTACT_NUMBER, phoneNumber);
        //usersBestContactNumber stuff;
        if(OrderService.contactMeWithOrderIssues)
        {
            // An empty or null number turns the contact flag off and hides the phone field, so
            // later saves skip this block.
            if(phoneNumber!= null && !phoneNumber.equals("")){
                StringBuffer strBuff= bufferedPhoneNumber(phoneNumber);
                try {
                    // Throws NumberFormatException when the text has no digits (the buffer is
                    // empty) or when the digits exceed the long range; the exception is printed
                    // and the best number is neither stored nor updated.
                    usersBestContactNumber = Long.valueOf(strBuff.toString());
                    editorForStoredSettings.putLong(PREFS_BEST_CONTACT_NUMBER, usersBestContactNumber);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }else{

                OrderService.contactMeWithOrderIssues = false;
                dialog.hidePhoneField();
            }


        }
        // apply() writes all the puts above in one asynchronous commit, including when parsing the
        // number failed.
        editorForStoredSettings.apply();

    }




    /**
     * Serializes a saved card to JSON with the shared Gson instance; parseCard reverses it.
     */
    public static String marshal_card_details(SavedPaymentModel paymentDetails)
    {
        return MasterMenu.gson.toJson(paymentDetails);
    }


    public static SavedPaymentModel parseCard(String dataString)
    {
        return MasterMenu.gson.fromJson(dataString, SavedPaymentModel.class);

    }


    /**
     * The order of the checks matters: UNSPECIFIED wins first, then pay at checkout, then saved
     * Authorize, then saved Mercury. CASH sends no update, so the selector keeps its previous
     * labels, and every other state shows "internal\nerror".
     */
    public static void getCurrentPaymentLayout(DistroPayment_Interface paymentSelectorInterface) {
        if(ClientFacade.getState().getPaymentState().getPaymentType()== PaymentState.PaymentTypeEnum.UNSPECIFIED){
            paymentSelectorInterface.updatePaymentSelector("Payment Method", " ");
        }else if (ClientFacade.getState().getPaymentState().isPayAtCheckout()){
            paymentSelectorInterface.updatePaymentSelector(getPayment().getTypeLabel(), PAY_AT_CHECKOUT);
        } else if(ClientFacade.getState().getPaymentState().isSavedAuthorize()){
            // A failure while reading the masked id is printed, and the selector is left
            // unchanged.
            try {
                paymentSelectorInterface.updatePaymentSelector(getPayment().getTypeLabel(), ClientFacade.getState().getPaymentState().getSavedPayment().getMaskedAuthId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(ClientFacade.getState().getPaymentState().isSavedMercury()){
            // For saved Mercury cards, the second label is the raw card id stored under
            // "Mercury_card_id" in the card's data map.
            paymentSelectorInterface.updatePaymentSelector(getPayment().getTypeLabel(), ClientFacade.getState().getPaymentState().getSavedPayment().data.get("Mercury_card_id"));
        }else if (ClientFacade.getState().getPaymentState().getPaymentType() == PaymentState.PaymentTypeEnum.CASH){
            //Pay at Pickup selected
        }
        else {
            paymentSelectorInterface.updatePaymentSelector("Payment Method", "internal\nerror");
        }
    }


    /**
     * Loads the Authorize login data for the current payment state; a PaymentDataNotSetException
     * is only printed, so callers carry on without that data.
     */
    public void identifyAvailablePayments(SavedCardsDOA sqlCrudDbObj, Context context) {
        try {
            AuthorizePayment_Service.get_auth_Login(ClientFacade.getState().getPaymentState());
        } catch (PaymentDataNotSetException exc) {
            exc.printStackTrace();
        }
    }


    /**
     * Runs after the order is created, and the action depends on the payment type. Any exception
     * thrown on the way is caught at the end, which reopens the checkout dialog with the selected
     * payment and the same order response.
     */
    public void useSelectedPayment(ConfirmOrderInterface confirmOrderInterface, NewOrderResponse iomsResponse, PaymentState paymentState, ConfirmOrderPaymentInterface activityInterface) {
         try {
             switch (paymentState.getPaymentType()) {
                 case AUTHORIZE:confirmOrderInterface.toastSpinner("Placing Order", "Please wait as we process your order...");
                            AuthProfileIdDOA authDoa = new AuthProfileIdDOA(activityInterface.getContext());
                     String profile_id;
                     // A failure while reading the profile id leaves it null, and the payment
                     // still proceeds with that null; finally always closes the DAO.
                     try {
                         authDoa.open();
                         profile_id = ClientFacade.getState().getPaymentState().getProfileId();
                     } catch (Exception e) {
                         e.printStackTrace();
                         profile_id = null;
                     } finally {
                         authDoa.close();
                     }
                            auth_service.processAuthorizePayment(iomsResponse, paymentState, activityInterface, profile_id);
                            break;
                 // The Mercury type, token and card id go to MercuryPayment through its static
                 // fields, while order values go in the intent. If the state is neither new nor
                 // saved Mercury, the type keeps its previous value.
                 case MERCURY:  if (ClientFacade.getState().getPaymentState().isNewMercury()) {
                     MercuryPayment.setType(MercuryPayment.NEW);

                 } else if (ClientFacade.getState().getPaymentState().isSavedMercury()) {
                     MercuryPayment.setType(MercuryPayment.SAVED);
                     MercuryPayment.token = getSelectedSavedPayment().data.get("Mercury_Token");
                     MercuryPayment.cardId = getSelectedSavedPayment().data.get("Mercury_card_id");
                 }
                     // The gateway addresses, merchant and passwords come from the menu's Mercury values.
                     PaymentTypes_values mercury = paymentState.getPaymentTypes().getMercuryPaymentFromIOMS().getValues();
                     // The payment values are set in MercuryCore before the activity is started.
                     MercuryCore.setPaymentValues(mercury);
                     String merchantId = mercury.merchant_id;
                     Intent useMercury = new Intent(activityInterface.getContext(), MercuryPayment.class);
                     useMercury.putExtra(MercuryPayment.ORDER_ID, iomsResponse.getOrderId());
                     useMercury.putExtra(MercuryPayment.ORDER_TAX, iomsResponse.getTax());
                     useMercury.putExtra(MercuryPayment.ORDER_TOTAL, iomsResponse.getOrderTotalAmount());
                     useMercury.putExtra(MercuryPayment.MERCHANT_ID, merchantId);
                     activityInterface.getContext().startActivity(useMercury);
                     break;
                 // Cash needs no gateway, so the order number is shown straight away.
                 case CASH:
                     activityInterface.showOrderNumber(iomsResponse);
                     break;

                 case UNSPECIFIED:
                     confirmOrderInterface.onPaymentError("Payment not specified");
                     break;
             }
         }catch(Exception e){
             e.printStackTrace();
             activityInterface.openCheckoutDialog(paymentState.getSelectedPayment(), iomsResponse);
             }
         }

    /**
     * Keeps only digit characters in their original order, so "+1 (555) 010" gives "1555010", and
     * text with no digits gives an empty buffer.
     */
    private static StringBuffer bufferedPhoneNumber(String str) {
        StringBuffer strBuff = new StringBuffer();
        for ( int i = 0; i < str.length(); i++ )   //loop through the entire length of string
        {
            char charictor_in_question = str.charAt(i);     //charAt --- > gets the character @ the specified index
            if (Character.isDigit( charictor_in_question )  )    //checks if the character in question is a number
            {
                strBuff .append(charictor_in_question );
            }
        }
        return strBuff;

    }

    public static PaymentTypes getPayment(){

        return ClientFacade.getState().getPaymentState().getSelectedPayment();
    }

    public static void setContactNumber(long contactNumber) {
        usersBestContactNumber = contactNumber;
    }



    public static Long getUsersBestContactNumber() {
        // Maps both null and 0 to 0, so callers get a non-null value and 0 means no number is set.
        return (usersBestContactNumber!= null && usersBestContactNumber!=0)?  usersBestContactNumber: 0;
    }

    public static boolean paymentIsEqual(SavedPaymentModel payment){
        // Throws NullPointerException if no saved payment is set in the state.
        return ClientFacade.getState().getPaymentState().getSavedPayment().equals(payment);
    }

    public static boolean currentPaymentIsSaved(){
        return ClientFacade.getState().getPaymentState().getHistoryType() == PaymentState.PaymentHistoryType.USE_SAVED_PAYMENT;
    }



    /**
     * True for every order state other than BUILDING_ORDER and CHECKOUT_WIZARD.
     */
    public static boolean isSetToPlaceOrder(){
       return (OrderService.getState() != OrderService.OrderStateEnum.BUILDING_ORDER &&
               OrderService.getState() != OrderService.OrderStateEnum.CHECKOUT_WIZARD);

    }

    /**
     * Matches the spinner position against the map's insertion order, so position 2 selects the
     * third card added. A negative or out-of-range position leaves the current selection
     * unchanged.
     */
    public static void handleSpinnerSelection(LinkedHashMap<String, SavedPaymentModel> savedCards, int position) {
        int i = 0;
        for (SavedPaymentModel payment : savedCards.values()) {
            if (i == position) {
               setSelectedSavedPayment(payment);
            }
            i++;
        }
    }


    }
