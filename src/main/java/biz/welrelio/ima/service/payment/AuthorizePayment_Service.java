/*
 * Charges a placed order's card payment on a background pool thread, choosing one of three routes:
 * charge a stored profile, save the new card to a profile and then charge that profile, or make a
 * one-time charge through AimCore. processAuthorizePayment is the entry point. It stores the
 * context, login, transaction key and profile id in fields, clears the voider, and posts the work.
 * The anonymous AuthPayInterface it builds reads the card details from the PaymentState for the
 * charge code. On error it aborts the order and shows the message on the UI thread. cancelPayment
 * reads the stored fields, so it relies on an earlier processAuthorizePayment call, and refunds
 * through the same voider that the CIM charges receive.
 */
package biz.welrelio.ima.service.payment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import biz.welrelio.ima.activities.modifyItem.BadInputException;
import biz.welrelio.ima.objects.communicationClasses.NewOrderResponse;
import biz.welrelio.ima.objects.communicationClasses.PostPaymentDetailsRequest;
import biz.welrelio.ima.objects.communicationClasses.PostPaymentDetailsResponse;
import biz.welrelio.ima.objects.ioms_native_objects.PaymentTypes_values;
import biz.welrelio.ima.objects.modelClasses.PaymentTypes;
import biz.welrelio.ima.payment.cim.CimProfilePaymentResponse;
import biz.welrelio.ima.payment.cim.CimSpfOperations;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.clientFacade.state.PaymentState;
import biz.welrelio.ima.service.order.OrderService;
import biz.welrelio.ima.service.payment.icc_backup.AuthProfileModel;
import biz.welrelio.ima.service.payment.icc_backup.IccPaymentController;
import biz.welrelio.ima.sqlDb.AuthProfileIdDOA;
import biz.welrelio.ima.sqlDb.SavedCardsDOA;
import biz.welrelio.ima.utils.threading.ThreadPoolUtils;
import biz.welrelio.ima.utils.threading.UiThreadGuard;

import java.net.ConnectException;
import java.net.MalformedURLException;
import java.util.Calendar;
import java.util.LinkedHashMap;

public class AuthorizePayment_Service{
    /**
     * Shown by verifyAuthorizePayment's last branch, when neither a gateway response code nor an
     * order status of 100 is present.
     */
    private static final String MESSAGE_FOR_AUTH_FAILURE = "Unable to establish connection with Payment Gateway";
    /**
     * Passed to each CIM charge and used by cancelPayment for refunds; processAuthorizePayment
     * loads it with null before each new order.
     */
    private PaymentVoider voider = new PaymentVoider();
    private Calendar cal;
    /**
     * Runs the one-time charge in performAimPaymentLogic and is handed to the voider when
     * refunding.
     */
    private AimCore aimCore = new AimCore();
    /**
     * Runs stored-profile charges and creates customer profiles and payment profiles.
     */
    private CimSpfOperations cimOperations = new CimSpfOperations();
    /**
     * Set by processAuthorizePayment from the Authorize payment type; until then the save helpers
     * and cancelPayment see null.
     */
    private String authLogin;
    private String authTransKey;
    /**
     * A non-null value sends saveMyPayment down the returning-customer route; it may be replaced
     * by a profile found for this device, and cancelPayment parses it as a Long.
     */
    private String profileId;
    /**
     * Captured from the activity interface; used for the device id and for opening the local
     * profile database.
     */
    private Context context;

    @Override
    public String toString() {
        // The first entry carries its own leading comma, so the text starts
        // "AuthorizePayment_Service [, cimOperations=". The login, transaction key and voider are
        // not listed.
        return "AuthorizePayment_Service [" +
                ", cimOperations=" + cimOperations +
                ", cal=" + cal +
                ", aimCore=" + aimCore +
                ", profileId=" + profileId +
                ", context=" + context +
                "]";
    }

    /**
     * process payment with CimProfilePaymentResponse
     * @param paymentResponse
     * @param iomsOrderResponse
     */
    private void verifyAuthorizePayment(PaymentResponseObject paymentResponse, NewOrderResponse iomsOrderResponse,
     Intent ConfirmOrderActivity, SharedPreferences storedSettings, AuthPayInterface authPayInterface ) {
        // Success needs both codes to equal "1". Example: code "1" with reason "1" posts the
        // payment details and reports success. Code "2" reports a decline with the gateway's
        // display text. A null response on an order with status 100 still counts as paid. Anything
        // else gets the connection-failure message.
        if (
                paymentResponse!= null
                        && paymentResponse.getResponseCode() !=null
                        && paymentResponse.getResponseCode().equals("1")
                        && paymentResponse.getResponseReasonCode().equals("1")
                ) {
            // Builds the record sent back to the order service: masked card, authorization number,
            // transaction id, order id and order total.
            PostPaymentDetailsRequest orderVerification = new PostPaymentDetailsRequest();
            orderVerification.setAuth_card(paymentResponse.getMaskedCardId());
            orderVerification.setAuth_number(paymentResponse.getAuthorizationId());
            orderVerification.setAuth_transactionId(paymentResponse.getTransactionId());
            orderVerification.setComments("");
            orderVerification.setOrderId(String.valueOf(iomsOrderResponse.orderId));
            orderVerification.setPaymentAmount(iomsOrderResponse.getOrderTotalAmount());
            final PostPaymentDetailsResponse iomsOrderPaymentResponse = OrderService.postPaymentDetails(orderVerification);
            // The order number is shown only when the order service answers with status 100;
            // onPaymentSuccessful is called either way.
            if( iomsOrderPaymentResponse.getCurrentStatusId().equals(100)) {
                authPayInterface.onShowOrderNumber(iomsOrderResponse);
            }
            authPayInterface.onPaymentSuccessful();
        }else if(paymentResponse!= null && paymentResponse.getResponseCode() !=null) {
            // Any response code other than "1", or code "1" with a different reason code, is a
            // decline.
            authPayInterface.onError("Transaction Decline", paymentResponse.getDisplayErrorToUser());
        }else if(iomsOrderResponse!= null
                && iomsOrderResponse.getCurrentStatusId() !=null
                && iomsOrderResponse.getCurrentStatusId().equals(100))
        {
            authPayInterface.onPaymentSuccessful();
        }else {
            authPayInterface.onError("Error processing payment",MESSAGE_FOR_AUTH_FAILURE);
        }
    }

    /**
     * process the payment. Checks if payment is existing or new, and if new analyses if wanting to create user for returning or created permanent
     * @param iomsOrderResponse
     * @param paymentState
     * @param activityInterface
     * @param _profileId
     */
    public void processAuthorizePayment(final NewOrderResponse iomsOrderResponse, final PaymentState paymentState
            , final ConfirmOrderPaymentInterface activityInterface, String _profileId)  {
        // A fresh, empty response, so its null check below always holds; the save helpers create
        // their own responses.
        final CimProfilePaymentResponse profilePaymentResponse = new CimProfilePaymentResponse();
        context = activityInterface.getContext();
        // Null when the payment types hold no entry with id 1. The guard below then skips all
        // work, and no callback is made.
        final PaymentTypes paymentType = paymentState.getPaymentTypes().getAuthorizePaymentTypeFromIOMS();
        // Read now, so the pool thread uses the saved card chosen at call time.
        final SavedPaymentModel selectedSavedPayment  = paymentState.getSavedPayment();
        // If the order, payment type or context is null, the method returns without posting work
        // or calling any callback.
        if (iomsOrderResponse != null
                && profilePaymentResponse!=null
                && paymentType != null
                && context != null)
        {
            // Overwritten on every call; a null value here lets saveMyPayment look up a saved
            // profile for this device.
            profileId = _profileId;
            // An abort of this order may void only this order's charge, not the last order's.
            voider.loadPayment(null);
            /*************************
             *****Authorize Params****
             *************************/
            authLogin = paymentType.getValues().auth_login_id;
            // The credentials are kept in fields so the save helpers and cancelPayment use the
            // same login and key as this charge.
            authTransKey = paymentType.getValues().auth_tran_key;
            // Network work runs on the pool thread and this method returns at once; results come
            // back only through the interface callbacks.
            ThreadPoolUtils.post(new Runnable() {
                @Override
                public void run() {
                    // The saved-card route charges the profile ids kept in the saved card's data
                    // map under "auth_profile_id" and "auth_profile_payment_id".
                    if(paymentState.getHistoryType() == PaymentState.PaymentHistoryType.USE_SAVED_PAYMENT) {
                        if(selectedSavedPayment == null) {
                            // A missing saved card is only logged; no error reaches the screen and
                            // the order is not aborted.
                            Log.e("Authorize Pay Servce", "SelectedPayment is null");
                        }else {
                            cimOperations.CimPaymentTransaction(authLogin, authTransKey,
                                    paymentType.getValues().cim_url,
                                    iomsOrderResponse.getOrderTotalAmount(),
                                    selectedSavedPayment.data.get("auth_profile_id")
                                    , selectedSavedPayment.data.get("auth_profile_payment_id"),
                                    String.valueOf(iomsOrderResponse.orderId), activityInterface, voider);
                        }
                    }else {
                        // A newly entered card goes through performAimPaymentLogic, which either
                        // saves it to a profile or charges it once.
                        performAimPaymentLogic(profilePaymentResponse, iomsOrderResponse, aimCore, paymentType.getValues().aim_url
                                , paymentType.getValues().cim_url, activityInterface, new AuthPayInterface() {
                            // Each getter reads the PaymentState when the charge code calls it on
                            // the pool thread, not when this object is built.
                            @Override
                            public String getBilingZipCode() {
                                return paymentState.getBillingZip();
                            }
                            @Override
                            public String getCardNickname() {
                                return paymentState.getCardNickName();
                            }
                            @Override
                            public void onPaymentSuccessful() {
                                // Only logs; this callback does not tell the screen anything.
                                Log.v("AuthorizePaymentService:221" ,"onPaymentSuccessful");
                            }
                            @Override
                            public void onError(final String errorTitle, final String errorMessage) {
                                // Callers may be on the payment thread, so the screen is told on
                                // the UI thread. The order stays unpaid and is aborted.
                                UiThreadGuard.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        OrderService.getConfirmOrderInterface().onOrderAborted(String.valueOf(iomsOrderResponse.orderId));
                                        activityInterface.showError(errorTitle, errorMessage);
                                    }
                                });
                            }
                            @Override
                            public void onShowOrderNumber(NewOrderResponse OrderResponse) {
                                activityInterface.showOrderNumber(OrderResponse);
                            }
                            @Override
                            public String getSecurityCode() {
                                return paymentState.getCvv();
                            }
                            @Override
                            public String getCardNumber() {
                                return paymentState.getCardNumber();
                            }
                            @Override
                            public String getNameOnCard() {
                                return  paymentState.getNameOnCard();
                            }

                            // Returns the same nickname as getCardNickname.
                            @Override
                            public String saveNewProfileAsThis() {
                                return paymentState.getCardNickName();
                            }
                            @Override
                            public String getExpirationDate() {
                                return paymentState.getCardExp();
                            }

                            @Override
                            public String getProfileId() {
                               // Returns the field's current value, which saveMyPayment may
                               // already have set from a device lookup.
                               return profileId;
                            }

                            @Override
                            public void saveCardInDatabase(CimProfilePaymentResponse cim_response, String deviceId, PaymentTypes payment) {
                                Log.i("AuthorizePayment_Service", "Payment saved in database");
                                try {
                                    // The model uses the Authorize login id from the current
                                    // client state, the device id and the new customer profile id.
                                    final  AuthProfileModel model = new AuthProfileModel(ClientFacade.getState().getPaymentState()
                                            .getPaymentTypes().getAuthorizePaymentTypeFromIOMS().getValues().auth_login_id,
                                            deviceId, cim_response.getCustomerProfileId());
                                    IccPaymentController.savePayment(model);
                                } catch (ConnectException e) {
                                    e.printStackTrace();
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                } catch (BadInputException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            });

        }

    }

    /**
     * handles the logic for getting the response from authorize.net for one time pays. Handles the logic of if we should save the credit card information permanent service
     * @param profilePaymentResponse
     * @param iomsOrderResponse
     * @param aimCore
     * @param authAimUrl
     * @param authCimUrl
     * @param activityInterface
     * @param authPayInterface
     */
    private void performAimPaymentLogic(CimProfilePaymentResponse profilePaymentResponse
            , NewOrderResponse iomsOrderResponse
            , AimCore aimCore, final String authAimUrl, final String authCimUrl
            ,ConfirmOrderPaymentInterface activityInterface
            ,AuthPayInterface authPayInterface) {
        // The intent is read from the global ClientFacade state. SAVE_MY_PAYMENT creates or
        // extends a profile and charges it; any other intent makes a one-time charge for the order
        // total.
        if( ClientFacade.getState().getPaymentState().getPaymentIntent() == PaymentState.PaymentIntent.SAVE_MY_PAYMENT) {
            saveMyPayment(authPayInterface, profilePaymentResponse, iomsOrderResponse, authCimUrl, activityInterface);
        }else {
            aimCore.processAimTransaction(iomsOrderResponse.orderId, authLogin, authTransKey, authAimUrl, iomsOrderResponse.getOrderTotalAmount(), authPayInterface, activityInterface);
        }

    }

    /**
     * helper method that handles the method to save the users payment for multiple uses.
     * @param authPayInterface
     * @param profilePaymentResponse
     * @param iomsOrderResponse
     * @param authCimUrl
     * @param activityInterface
     */
    private void saveMyPayment(AuthPayInterface authPayInterface, CimProfilePaymentResponse profilePaymentResponse, NewOrderResponse iomsOrderResponse, String authCimUrl, ConfirmOrderPaymentInterface activityInterface) {
        // Cached after the first call, so later payments reuse the same id.
        String deviceId = AuthPaymentUtils.getDeviceId(context);
         Boolean saveReturningCustomer = false;
         CimProfilePaymentResponse response = null;
         String authProfileId = null;
         // A profile id from the caller means a returning customer. Otherwise a saved profile for
         // this device and login is looked up, and if one is found it is adopted.
         if(profileId != null) {
             saveReturningCustomer = true;
         }else {
            // Lookup failures are printed and leave authProfileId null, so the new-customer route
            // is taken.
            try {
                String loginId = get_auth_Login(ClientFacade.getState().getPaymentState()).auth_login_id;
                 authProfileId = IccPaymentController.loadSavedProfileId(ClientFacade.getState().getPaymentState(), deviceId, loginId);
            } catch (PaymentDataNotSetException e) {
                e.printStackTrace();
            } catch (BadInputException e) {
                e.printStackTrace();
            } catch (ConnectException e) {
                e.printStackTrace();
            }
             if(authProfileId != null) {
                 // Storing the found id in the field makes getProfileId, the payment-profile call
                 // and cancelPayment all use it.
                 profileId = authProfileId;
                     saveReturningCustomer = true;
             }
         }
        // check if its a returning customer
         if(saveReturningCustomer) {
                response = saveMyPayment_returningCustomer(profilePaymentResponse,authCimUrl,deviceId, authPayInterface);
         }else {
                response = saveMyPayment_newCustomer(profilePaymentResponse, authCimUrl, deviceId, authPayInterface);
         }
             // validate the response and make sure it does not have any missing information
             if(response != null  && AuthPaymentUtils.isPerfect(response)) {
                 // These credentials come from the selected payment in the global state, not from
                 // the fields captured at the start.
                 PaymentTypes paymentType = ClientFacade.getState().getPaymentState().getSelectedPayment();
                 cimOperations.CimPaymentTransaction(paymentType.getValues().auth_login_id, paymentType.getValues().auth_tran_key
                         , paymentType.getValues().cim_url, iomsOrderResponse.getOrderTotalAmount(), response.getCustomerProfileId()
                         , response.getCustomerPaymentProfileId(), String.valueOf(iomsOrderResponse.orderId), activityInterface, voider);
             }


    }

    /**
     * method invokes to save payment for multiple use, except for the user is being treated as new customer.
     * @param profilePaymentResponse
     * @param authCimUrl
     * @param deviceId
     * @param authPayInterface
     * @return CimProfilePaymentResponse the actual response containing information of saved payment method.
     */
    private CimProfilePaymentResponse saveMyPayment_newCustomer(CimProfilePaymentResponse profilePaymentResponse, String authCimUrl, String deviceId
            , AuthPayInterface authPayInterface) {

        CimProfilePaymentResponse response;
        // A failed check reports an error and stops before any profile is created.
        if(!firstTimeCustomerSavedFieldsValid(authCimUrl, deviceId, authPayInterface))
        {
            authPayInterface.onError("Payment Processing error", "An internal error has occured while trying to build your profile. Please try again.");
            return null;
        }
          // Creates a new customer profile tied to this device id, using the credentials stored by
          // processAuthorizePayment.
          response = cimOperations.CreateCustomerProfile(authLogin ,authTransKey ,authCimUrl, deviceId, authPayInterface);
                // check if the currentResponse has all the values, if response
                // has all values, save the new profile into the database.
                if(response != null && response.getCustomerProfileId() != null && response.getCustomerPaymentProfileId() != null) {
                        // A complete response is saved twice: remotely through saveCardInDatabase,
                        // and locally as a row of the customer profile id and merchant id. The
                        // local database is opened before the insert and closed after it.
                        PaymentTypes selectedPayment = ClientFacade.getState().getPaymentState().getSelectedPayment();
                        // we know that the response is complete to save into the database.
                        authPayInterface.saveCardInDatabase(response, deviceId, selectedPayment);
                        //save first time user into the database
                        AuthProfileIdDOA authDoa = new AuthProfileIdDOA(context);
                        authDoa.open();
                        authDoa.insertPaymentInfo(response.getCustomerProfileId(), selectedPayment.getValues().merchant_id);
                        authDoa.close();
                }else {
                        // Through the service's callback this aborts the order, yet the incomplete
                        // response is still returned; saveMyPayment's isPerfect check then stops
                        // the charge.
                        authPayInterface.onError("Payment Processessing error", "An error has occured while creating your payment profile");
                }
                return response;
    }

    /**
     * helper method to validate the input fields before trying to create a new user.
     * @param authCimUrl
     * @param deviceId
     * @param authPayInterface
     * @return
     */
    private boolean firstTimeCustomerSavedFieldsValid(String authCimUrl, String deviceId, AuthPayInterface authPayInterface) {
        // Only null values are rejected. Example: a null CIM URL or a null device id gives false
        // and triggers the error in the caller; any two non-null values give true.
        if(authCimUrl == null) {
            Log.e("biz.welrelio.ima.service.payment.AuthorizePayment_Service.firstTimeCustomerSavedFieldsValid(String, String, AuthPayInterface)","authCimUrl == null");
            return false;
        }else {
            if(deviceId == null) {
                Log.e("biz.welrelio.ima.service.payment.AuthorizePayment_Service.firstTimeCustomerSavedFieldsValid(String, String, AuthPayInterface)","deviceId == null");
                return false;
            }else {
                return true;
            }
        }

    }

    /**
     * attempts to save a payment for the users profile in which they have used this app. performs in connection with the saveMyPayment_newCustomer method.
     * @param profilePaymentResponse
     * @param authCimUrl
     * @param deviceId
     * @param authPayInterface
     * @return
     */
    private CimProfilePaymentResponse saveMyPayment_returningCustomer(CimProfilePaymentResponse profilePaymentResponse, String authCimUrl, String deviceId, AuthPayInterface authPayInterface) {

        CimProfilePaymentResponse response;
        // Adds a payment profile under the existing profileId; no local profile row is written
        // because the profile already exists.
        response = cimOperations.CreateCustomerPaymentProfile(authLogin
                                    , authTransKey, profileId,authCimUrl, authPayInterface);

        // check if the currentResponse has all the values
        if(response != null) {
            // An incomplete response raises no onError here; the caller's isPerfect check keeps it
            // from being charged.
            if (response.getCustomerProfileId() != null && response.getCustomerPaymentProfileId() != null) {
                PaymentTypes selectedPayment = ClientFacade.getState().getPaymentState().getSelectedPayment();
                // we know that the response is complete to save into the database.
                authPayInterface.saveCardInDatabase(response, deviceId, selectedPayment);
            }
        }

        return response;
    }
    /**
     * gets the authorize.net user auth_login_id from the payment state.
     * @param payment
     * @return
     */
    public static PaymentTypes_values get_auth_Login(PaymentState payment) throws PaymentDataNotSetException {
    	// The body never throws PaymentDataNotSetException itself; a missing state, missing type
    	// list or missing Authorize entry is logged and yields null.
    	PaymentTypes_values returnVal = null;
    	if(payment == null) {
    		Log.e("AuthorizePaymentCore","payment state is null");
    	} else if(payment.getPaymentTypes() == null) {
    		Log.e("AuthorizePaymentCore","payment types are null");
    	}  else if(payment.getPaymentTypes().getAuthorizePaymentTypeFromIOMS() != null) {
    		returnVal = payment.getPaymentTypes().getAuthorizePaymentTypeFromIOMS().getValues();
    	}else {
    		Log.e("AuthorizePaymentCore","authorize payment state is null");
    	}
    	return returnVal;
    }
    
    /**
     * gets the saved authorize.net cards from the users database.
     * @param sqlCrudDbObj
     * @param authLogin
     * @return
     */
    public static LinkedHashMap<String, SavedPaymentModel> getSavedAuthCards(SavedCardsDOA sqlCrudDbObj, String authLogin){
    	// Any exception from open or the query is swallowed and null is returned, so a null result
    	// may mean either no cards or a failure.
    	LinkedHashMap<String, SavedPaymentModel> imaObjectsArray = null;
    	try{
    		sqlCrudDbObj.open();
    		imaObjectsArray = sqlCrudDbObj.getAllMySavedCards(authLogin, PaymentTypesEnum.AUTHORIZE);
    	}catch (Exception e) {
    		
		}finally {
			// A null DOA fails at open inside the try, and this check then skips close; otherwise
			// close runs even after a failed query.
			if(sqlCrudDbObj !=null){
				sqlCrudDbObj.close();
			}
		}
    	return imaObjectsArray;
    }



    /**
     * attempts to refund payment amount for a given users profile id or payment id.
     * @param authPayment
     * @param savedPayment
     */
    public void cancelPayment(final PaymentTypes authPayment, final SavedPaymentModel savedPayment) {
        // The voider calls these getters when it refunds. The login and key come from the last
        // processAuthorizePayment call, and the URLs come from the payment type passed in here.
        voider.refundPayment(cimOperations, aimCore, context, new AuthVoidInterface() {
            @Override
            public String getTransactionKey() {
                return authTransKey;
            }

            @Override
            public String getApiLogin() {
                return authLogin;
            }

            @Override
            public String getAimUrl() {
                return authPayment.getValues().aim_url;
            }

            @Override
            public String getCimUrl() {
                return authPayment.getValues().cim_url;
            }

            @Override
            public Long getProfileId() {
                // Parses the stored string, for example "123" gives 123L; a null or non-numeric id
                // throws NumberFormatException when the voider asks for it.
                return Long.valueOf(profileId);
            }

            @Override
            public Long getPaymentProfileId() {
                // Reads the saved card's "auth_profile_payment_id" entry and parses it the same
                // way as the profile id.
                return Long.valueOf(savedPayment.data.get("auth_profile_payment_id"));
            }
        });
    }
}
