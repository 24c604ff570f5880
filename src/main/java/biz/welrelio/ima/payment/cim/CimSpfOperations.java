/*
 * Sends SOAP calls to a payment gateway's customer-profile service. They create a customer profile
 * or add a card to an existing one from data supplied by an AuthPayInterface, charge a stored
 * card, delete a stored card, list a profile's cards and void a transaction. Every call goes
 * through the one ServiceSoap instance, whose url most methods set just before calling, so the url
 * left by one call is still there for the next. Results reach callers as return values, interface
 * callbacks, operational notes or dialog messages. Several methods return null when an exception
 * is thrown.
 */
package biz.welrelio.ima.payment.cim;

import android.content.Context;

import biz.welrelio.ima.objects.ioms_native_objects.PaymentTypes_values;
import biz.welrelio.ima.service.operationalNotes.OperationalNote_Service;
import biz.welrelio.ima.service.payment.AuthPayInterface;
import biz.welrelio.ima.service.payment.ConfirmOrderPaymentInterface;
import biz.welrelio.ima.service.payment.PaymentResponseObject;
import biz.welrelio.ima.service.payment.PaymentVoider;
import biz.welrelio.ima.service.payment.icc_backup.GetProfileResponse;
import biz.welrelio.ima.utils.DisplayMessage;
import biz.welrelio.ima.utils.network.NetworkRetryUtilities;
import biz.welrelio.ima.utils.network.NetworkRunnable;
import biz.welrelio.ima.utils.threading.UiThreadGuard;

import java.math.BigDecimal;

public class CimSpfOperations {
	/**
	 * Single SOAP client shared by all methods. DeletePaymentProfileId never sets its url, so it
	 * calls whatever url an earlier method on this instance left here.
	 */
	ServiceSoap _service = new ServiceSoap();
	DisplayMessage _message = new DisplayMessage();
	/**
	 * Result of CimPaymentTransaction: filled by its retry runnable, handed to the voider and the
	 * activity on success, and set to null after a failed attempt. The methods that declare a
	 * local response shadow this field.
	 */
	protected PaymentResponseObject response = new PaymentResponseObject();

	public CimSpfOperations() {
	}

	/**
	 * Creates a profile keyed by deviceId with one card, using validation mode none. If the
	 * gateway returns a nonzero profile id, the response carries the profile id, payment profile
	 * id and card id. If it returns "0", the response comes back with none of them set and the
	 * error goes to authPayInterface. Any exception returns null.
	 */
	public CimProfilePaymentResponse CreateCustomerProfile(
			final String apiLoginName, final String transactionKey, String authCimUrl, String deviceId,
			final AuthPayInterface authPayInterface) {
		CimProfilePaymentResponse response = new CimProfilePaymentResponse();
		MerchantAuthenticationType merchant = new MerchantAuthenticationType();
		merchant.name = apiLoginName;
		merchant.transactionKey = transactionKey;
		CustomerProfileType profile = new CustomerProfileType();
		profile.merchantCustomerId = deviceId;
		profile.description = "";
		profile.email = "";
		final CustomerPaymentProfileType paymentProfile = new CustomerPaymentProfileType();

		paymentProfile.customerType = Enums.CustomerTypeEnum.individual;
		// No billing address is sent here, while CreateCustomerPaymentProfile sends the nickname
		// and zip; getCustomerProfile later shows an empty name for cards stored this way.
		paymentProfile.billTo = null;
		ArrayOfCustomerPaymentProfileType profiles = new ArrayOfCustomerPaymentProfileType();
		PaymentType creditCard = new PaymentType();
		CreditCardType cc = new CreditCardType();
		cc.cardCode = authPayInterface.getSecurityCode();
		cc.cardNumber = authPayInterface.getCardNumber();
		cc.expirationDate = authPayInterface.getExpirationDate();
		creditCard.creditCard = cc;
		paymentProfile.payment = creditCard;
		profiles.add(paymentProfile);
		profile.paymentProfiles = profiles;
		try {
			_service.url = authCimUrl;
			CreateCustomerProfileResponseType authorizeResponse = _service.CreateCustomerProfile(
					merchant, profile, Enums.ValidationModeEnum.none);
			// The code treats a profile id of "0" as a rejection and reports only the first
			// message's code and text.
			if (!authorizeResponse.customerProfileId.toString()
					.equals("0")) {
				response.setCustomerProfileId(authorizeResponse
						.customerProfileId.toString());
				// Only the first id is read, which matches the single payment profile added above.
				response.setCustomerPaymentProfileId(authorizeResponse
						.customerPaymentProfileIdList.get(0).toString());
				// Field 50 of the comma separated direct response holds the masked card
				response.setCardId(authorizeResponse
						.validationDirectResponseList.elementAt(0)
						.split(",")[50]);
			} else {
				final String error = authorizeResponse.messages
						.get(0).code.toString();
				final String errormessage = authorizeResponse.messages
						.get(0).text.toString();

				// The error callback is posted instead of called inline, and the method still
				// returns the response with no ids set.
				UiThreadGuard.post(new Runnable() {

					@Override
					public void run() {
						authPayInterface.onError("Error Creating Profile",
								"Error Code: " + error + " Message: "
										+ errormessage);

					}

				});
			}
		} catch (Exception e) {
			OperationalNote_Service.postNote(
					1000, "Error creating customer profile with deviceID " + deviceId +" Exception Message: " + e.getMessage());			
			// A null result tells an exception apart from a gateway rejection, which returns a
			// non-null response without ids.
			response = null;
		}
		return response;
	}

	/**
	 * True only when the first three entries of the validation response list each equal "1". Fewer
	 * than three entries throws IndexOutOfBoundsException.
	 */
	private boolean paymentProcessedWithoutSaving(
			CreateCustomerProfileResponseType authorizeResponse2) {
		return authorizeResponse2.validationDirectResponseList.get(0).equals("1")&&
				authorizeResponse2.validationDirectResponseList.get(1).equals("1") && 
				authorizeResponse2.validationDirectResponseList.get(2).equals("1");
	}

	/**
	 * Adds one card to an existing profile, using validation mode testMode. There are four
	 * outcomes: success fills in the ids and card id, a rejection returns a response with no ids,
	 * a non-numeric customerProfileId returns null, and any other exception returns a response
	 * with its error set. Callers must check for all four.
	 */
	public CimProfilePaymentResponse CreateCustomerPaymentProfile(
			String apiLoginName, String transactionKey, String customerProfileId, String authCimUrl, final AuthPayInterface authPayInterface) {
		CimProfilePaymentResponse response = new CimProfilePaymentResponse();
		MerchantAuthenticationType merchant = new MerchantAuthenticationType();
		merchant.name = apiLoginName;
		merchant.transactionKey = transactionKey;
		final CustomerPaymentProfileType paymentProfile = new CustomerPaymentProfileType();
		paymentProfile.customerType = Enums.CustomerTypeEnum.individual;
		paymentProfile.billTo = new CustomerAddressType();
		// The card nickname is stored in billTo.firstName, and getCustomerProfile reads it back
		// from there as the card's display name.
		paymentProfile.billTo.firstName = authPayInterface.getCardNickname();
		paymentProfile.billTo.lastName = null;
		paymentProfile.billTo.company = null;
		paymentProfile.billTo.address = null;
		paymentProfile.billTo.city = null;
		paymentProfile.billTo.state = null;
		paymentProfile.billTo.zip = authPayInterface.getBilingZipCode();
		ArrayOfCustomerPaymentProfileType profiles = new ArrayOfCustomerPaymentProfileType();
		PaymentType creditCard = new PaymentType();
		CreditCardType cc = new CreditCardType();
		cc.cardCode = authPayInterface.getSecurityCode();
		cc.cardNumber = authPayInterface.getCardNumber();
		cc.expirationDate = authPayInterface.getExpirationDate();
		creditCard.creditCard = cc;
		paymentProfile.payment = creditCard;
		profiles.add(paymentProfile);

		try {
			_service.url = authCimUrl;
			CreateCustomerPaymentProfileResponseType authorizeResponse = _service
					.CreateCustomerPaymentProfile(
							merchant,
							Long.valueOf(customerProfileId),
							paymentProfile, Enums.ValidationModeEnum.testMode);
			if (!authorizeResponse.customerPaymentProfileId.toString()
					.equals("0")) {
				response.setCustomerProfileId(customerProfileId.toString());
				response.setCustomerPaymentProfileId(authorizeResponse
						.customerPaymentProfileId.toString());
				// This response carries its validation result as a single string, not the list
				// used in CreateCustomerProfile.
				response.setCardId(authorizeResponse
						.validationDirectResponse.split(",")[50]);
			} else {
				String error = authorizeResponse.messages
						.get(0).code.toString();
				// The code treats E00039 as a card already stored on this profile, and the user is
				// pointed to the existing card.
				if (error.equals("E00039")) {
					OperationalNote_Service.postNote(
							1000, "Error Adding Card - Card number has been added previously to customer profile " + customerProfileId);
					authPayInterface
							.onError("Error Adding Card",
									"Card number has been added previously. Select"
											+ " \"Use existing card\" for checkout.");				
				} else {
					OperationalNote_Service.postNote(
							1000, "Error Creating Profile - Message: " + authorizeResponse.messages.get(0).text.toString() +" Error Code: " + authorizeResponse.messages.get(0).code.toString() + " customer profile " + customerProfileId);					
					authPayInterface.onError("Error processing credit card transaction",
									"Error Creating Profile - Message: "+authorizeResponse.messages
											.get(0).text.toString()
											+ "Error Code: "
											+ authorizeResponse.messages
													.get(0).code.toString()
													+
											 "Please call customer support at 555-555-0100 for assistance" );
				}
			}
		} catch (NumberFormatException e) {
			OperationalNote_Service.postNote(
					1000, "Error creating customer profile transaction with profileID " + customerProfileId +" and payment profile ID " +" Exception Message: " + e.getMessage());
			response = null;
		} catch (Exception e) {
			OperationalNote_Service.postNote(
					1000, "Error creating customer payment profilen with profileID " + customerProfileId +" Exception Message: " + e.getMessage());
			// Other exceptions keep the response object and record the exception's text as its
			// error.
			response.setError(e.toString());
		}
		return response;
	}

	/**
	 * Request built by CimPaymentTransaction and sent by its retry runnable. refundPayment also
	 * replaces it.
	 */
	private ProfileTransactionType transaction;
	/**
	 * Last reply received by the retry runnable; each attempt overwrites it.
	 */
	protected CreateCustomerProfileTransactionResponseType authorizeResponse;

	/**
	 * Charges a stored payment profile (auth and capture) with the given amount and invoice
	 * number, and returns nothing. The result arrives only through the runnable's onSuccess or
	 * abort callbacks.
	 */
	public void CimPaymentTransaction(final String apiLoginName, final String transactionKey, 
			final String cimUrl, final double amount, final String profile, final String paymentProfile,
			String Invoice, final ConfirmOrderPaymentInterface activityInterface, final PaymentVoider voider) {
		final MerchantAuthenticationType merchant = new MerchantAuthenticationType();
		merchant.name = apiLoginName;
		merchant.transactionKey = transactionKey;
		try {
			transaction = new ProfileTransactionType();
			ProfileTransAuthCaptureType authCapture = new ProfileTransAuthCaptureType();
			// BigDecimal.valueOf keeps the double's canonical form (12.5 stays 12.5), so the amount
			// is not rounded to cents here.
			authCapture.amount = BigDecimal.valueOf(amount);
			// The profile ids arrive as strings and are parsed here. A non-numeric value throws,
			// and the catch below only prints the stack trace.
			authCapture.customerPaymentProfileId = Long.valueOf(paymentProfile);
			authCapture.customerProfileId = Long.valueOf(profile);
			OrderExType order = new OrderExType();
			order.invoiceNumber = Invoice;
			authCapture.order = order;
			transaction.profileTransAuthCapture = authCapture;
			_service.url = cimUrl;
		} catch (Exception e) {
			e.printStackTrace();

		}

		// The capture runs through the retry helper; a successful result is handed to the voider and the activity
		NetworkRetryUtilities.performRepeatingTask(new NetworkRunnable() {

			@Override
			public boolean run() {
				// Returning false marks this attempt as failed for NetworkRetryUtilities.
				boolean succeeded = true;
				try {
					CimSpfOperations.this.authorizeResponse = CimSpfOperations.this._service
							.CreateCustomerProfileTransaction(merchant, CimSpfOperations.this.transaction, "");
					// The direct response is comma-separated. Index 0 is the response code, 2 the
					// reason code, 4 the authorization id, 6 the transaction id and 50 the masked
					// card.
					String[] responses = CimSpfOperations.this.authorizeResponse.directResponse.split(",");
					// A previous failed attempt may have set the shared response to null, so a
					// fresh one is created before it is filled.
					if (CimSpfOperations.this.response == null) {
						CimSpfOperations.this.response = new PaymentResponseObject();
					}
					// The reply must have at least 51 comma-separated fields. A shorter reply
					// throws ArrayIndexOutOfBoundsException at one of these reads, and the catch
					// below counts the attempt as failed.
					CimSpfOperations.this.response.setResponseCode(responses[0]);
					CimSpfOperations.this.response.setResponseReasonCode(responses[2]);
					CimSpfOperations.this.response.setAuthorizationId(responses[4]);
					CimSpfOperations.this.response.setTransactionId(responses[6]);
					CimSpfOperations.this.response.setMaskedCardId(responses[50]);
				} catch (Exception e) {
					OperationalNote_Service.postNote(
							1000, "Error creating customer profile transaction with profileID " + profile +" and payment profile ID " + paymentProfile +" Exception Message: " + e.getMessage());
					e.printStackTrace();
					// A failed attempt clears the shared response. A later attempt creates a new
					// one before refilling it.
					CimSpfOperations.this.response = null;
					succeeded = false;
				}
				return succeeded;
			}

			@Override
			public void onSuccess() {
				// The voider gets the response before the activity verifies it, and both receive
				// the same shared object.
				voider.loadPayment(CimSpfOperations.this.response);
				activityInterface.verifyPayment(CimSpfOperations.this.response);
			}

			@Override
			public Context getContext() {
				return activityInterface.getContext();
			}

			@Override
			public void abort() {
				// Ends the flow through the activity without showing an error.
				activityInterface.abortWithoutError();
			}
		});
	}

	/**
	 * Removes one stored card from a profile. Returns false if the gateway's result code is
	 * nonzero, if either id is not numeric, or if any other exception is thrown. Only the first
	 * two cases show a message.
	 */
	public boolean DeletePaymentProfileId(String apiLoginName,
			String transactionKey, String customerPaymentProfileId,
			String customerProfileId, Context context) {
		boolean response = true;
		MerchantAuthenticationType merchant = new MerchantAuthenticationType();
		merchant.name = apiLoginName;
		merchant.transactionKey = transactionKey;
		try {
			DeleteCustomerPaymentProfileResponseType authorizeResponse = _service
					.DeleteCustomerPaymentProfile(merchant,
							Long.valueOf(customerProfileId),
							Long.valueOf(customerPaymentProfileId));
			// A result code of 0 is taken as success; otherwise the first message's code and text
			// are shown.
			if (authorizeResponse.resultCode.getCode() != 0) {
				response = false;
				_message.infoMessage(context, "Error Deleting", "Error Code: "
						+ authorizeResponse.messages.get(0)
								.code
						+ "  Message: "
						+ authorizeResponse.messages.get(0)
								.text);
			}
		} catch (NumberFormatException e) {
			response = false;
			_message.infoMessage(context, "Invalid Information",
					" Invalid ProfileId");
			e.printStackTrace();
		} catch (Exception e) {
			response = false;
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Fetches a profile and adds one entry per stored card to the result, passing the card's mask,
	 * nickname, auth values and profile id. Any exception returns null, including a non-numeric id
	 * and a profile or card list that comes back null.
	 */
	public GetProfileResponse getCustomerProfile(String authProfileId, PaymentTypes_values auth_values) {
		String customerProfileId = authProfileId;
		GetProfileResponse response = new GetProfileResponse();
		MerchantAuthenticationType merchant = new MerchantAuthenticationType();
		merchant.name = auth_values.auth_login_id;
		merchant.transactionKey = auth_values.auth_tran_key;
		try {
			ProfileTransactionType transaction = new ProfileTransactionType();
			GetCustomerProfile authCapture = new GetCustomerProfile(); 
			authCapture
					.customerProfileId = Long.valueOf(customerProfileId);
			_service.url = auth_values.cim_url;
			
			GetCustomerProfileResponseType authorizeResponse = _service.GetCustomerProfileTransaction(
					merchant, Long.valueOf(authProfileId));
			
			CustomerProfileMaskedType profile = authorizeResponse.profile;
			
			ArrayOfCustomerPaymentProfileMaskedType paymentProfiles = profile.paymentProfiles;
			// Each card's number arrives masked from the gateway, and its id becomes the string
			// key passed along with it.
			for(CustomerPaymentProfileMaskedType pp : paymentProfiles){
				String paymentProfile = pp.customerPaymentProfileId.toString();
				String cardMask = pp.payment.creditCard.cardNumber;
				String firstName;
				if(pp.billTo!=null){
					firstName = pp.billTo.firstName;
				} else {
					// Cards stored through CreateCustomerProfile have no billTo, so they get an
					// empty name.
					firstName = "";
				}
				response.addPaymentProfile(paymentProfile, cardMask, auth_values, authProfileId,firstName);
			}
		} catch (Exception e) {
			OperationalNote_Service.postNote(
					1000, "Error creating customer profile transaction with profileID " + customerProfileId +" and payment profile ID " + customerProfileId +" Exception Message: " + e.getMessage());
			e.printStackTrace();
			// Null on any failure, while a profile with no cards returns an empty response.
			return null;
		}
		
		return response;
	}
	

	/**
	 * Voids a transaction by its id. No result is returned; a failed void is posted as an
	 * operational note, so the restaurant learns that the charge still stands.
	 */
	public void refundPayment(String authCimUrl, String transactionId,
			Long paymentProfileId, Long profileId, String transactionKey, String apiLoginName) {
		CimProfilePaymentResponse response = new CimProfilePaymentResponse();
		MerchantAuthenticationType merchant = new MerchantAuthenticationType();
		merchant.name = apiLoginName;
		merchant.transactionKey = transactionKey;
		ProfileTransVoidType transVoid = new ProfileTransVoidType();
		transVoid.customerProfileId = profileId;
		transVoid.customerPaymentProfileId = paymentProfileId;
		transVoid.transId = transactionId;
		// Overwrites the shared transaction field, which is the same field CimPaymentTransaction's
		// retry runnable sends.
		transaction = new ProfileTransactionType();
		transaction.profileTransVoid = transVoid;
		try {
			_service.url = authCimUrl;
			// The reply is not read, so only an exception leads to the note below.
			_service.CreateCustomerProfileTransaction(merchant, transaction,
					null);
		} catch (Exception e) {
			OperationalNote_Service.postNote(
					1000, "Error voiding transaction " + transactionId + " with profileID " + profileId + " and payment profile ID " + paymentProfileId + " Exception Message: " + e.getMessage());
			e.printStackTrace();
		}
	}
}
