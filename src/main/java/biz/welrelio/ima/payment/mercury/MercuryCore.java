/*
 * Starts, checks and charges card payments using merchant settings held in static fields.
 * setPaymentValues must run first, since the payment methods read the urls and passwords it
 * stores. MercuryPaymentsTransactions sets up a hosted checkout through BMVHCServiceSoap, and
 * VerifyPayment later looks that payment up by id. TokenPayment charges a saved card token through
 * HRRTransactionServiceSoap.CreditSaleToken, and getSavedMercuryCards lists saved cards through
 * SavedCardsDOA. The service methods return null when their call throws.
 */
package biz.welrelio.ima.payment.mercury;

import android.content.Context;
import android.os.StrictMode;

import biz.welrelio.ima.objects.ioms_native_objects.PaymentTypes_values;

import biz.welrelio.ima.service.payment.PaymentTypesEnum;
import biz.welrelio.ima.service.payment.SavedPaymentModel;
import biz.welrelio.ima.sqlDb.SavedCardsDOA;

import java.util.LinkedHashMap;

public class MercuryCore 
{
	public static String mercury_api_url;
	public static String mercury_url;
	public static String mercury_postback_url;
	/**
	 * These are static, so every MercuryCore instance shares the last values set; each stays null
	 * until setPaymentValues is called.
	 */
	private static String _merchantId;
	private static String _webServicePassword;
	private static String _merchantPassword;

	/**
	 * Takes the menu's Mercury values: the hosted checkout service is mercury_api_url, the hosted
	 * page is mercury_web_url and it returns to mercury_postback_url.
	 */
	public static void setPaymentValues(PaymentTypes_values values)
	{
		mercury_api_url = values.mercury_api_url;
		mercury_url = values.mercury_web_url;
		mercury_postback_url = values.mercury_postback_url;
		_merchantId = values.merchant_id;
		_webServicePassword = values.initialize_verify_paymentpassword;
		_merchantPassword = values.merchantpassword;
	}
	
	public BMVInitPaymentResponse MercuryPaymentsTransactions(String orderId, Double orderTotal, Double orderTax, String merchantId)
	{
		// Permits everything in the current thread's StrictMode policy, because InitializePayment
		// below blocks on network I/O on whichever thread calls this; the changed policy stays in
		// force for that thread.
		StrictMode.ThreadPolicy tPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(tPolicy);
		BMVInitPaymentRequest initPaymentRequest = new BMVInitPaymentRequest();
		// Uses the merchantId argument, whereas VerifyPayment and TokenPayment use the stored
		// _merchantId.
		initPaymentRequest.MerchantID = merchantId; 
		initPaymentRequest.Password = _webServicePassword;
		initPaymentRequest.TranType = "Sale"; 
		initPaymentRequest.TotalAmount = orderTotal; 
		initPaymentRequest.Frequency = "OneTime"; 
		// The order id fills both Invoice and Memo, and below, the process-complete and return
		// urls are both mercury_postback_url.
		initPaymentRequest.Invoice = orderId; 
		initPaymentRequest.Memo = orderId; 
		initPaymentRequest.TaxAmount = orderTax; 
		initPaymentRequest.JCB = "off"; 
		initPaymentRequest.Diners = "off"; 
		initPaymentRequest.ProcessCompleteUrl = mercury_postback_url; 
		initPaymentRequest.ReturnUrl = mercury_postback_url; 	 
		BMVInitPaymentResponse output = null;
		try {
			// Sets a static url, so it affects every later BMVHCServiceSoap instance, including
			// those in VerifyPayment.
			BMVHCServiceSoap.url = mercury_api_url;
			BMVHCServiceSoap service = new BMVHCServiceSoap();
			output = service.InitializePayment(initPaymentRequest);
		} catch (Exception ex) {
		}	
		return output;
	}
	
	/**
	 * Looks up the payment that PaymentId names, signing with the stored _merchantId and
	 * _webServicePassword.
	 */
	public BMVPaymentInfoResponse VerifyPayment(String PaymentId)
	{
		BMVPaymentInfoRequest paymentInfoRequest = new BMVPaymentInfoRequest();
		paymentInfoRequest.MerchantID = _merchantId;
		paymentInfoRequest.PaymentID = PaymentId;
		paymentInfoRequest.Password = _webServicePassword;
		BMVPaymentInfoResponse output = null;
		try {
			BMVHCServiceSoap service = new BMVHCServiceSoap();
			output = service.VerifyPayment(paymentInfoRequest);
		} catch (Exception ex) {
		}	
		return output;		
	}
	
	
	 /**
	  * Opens SavedCardsDOA, reads its entries of type PaymentTypesEnum.MERCURY and closes it in
	  * finally even if the read throws; returns null when the read fails.
	  */
	 public static LinkedHashMap<String, SavedPaymentModel> getSavedMercuryCards(Context context) {		 	 
		 
		 SavedCardsDOA savedCardDoa = new SavedCardsDOA(context);
		 savedCardDoa.open();
		 
		 LinkedHashMap<String, SavedPaymentModel> savedCards = null;
		 try {
			 savedCards = savedCardDoa.getAllMySavedCards(null, PaymentTypesEnum.MERCURY);
		 }
		 catch (Exception ex) {
			 ex.printStackTrace();
		 }
		 finally {
			 savedCardDoa.close();
		 }
		 
		 return savedCards;
	}
	
	
	/**
	 * Same as the four-argument overload, except that CardHolderName is also sent.
	 */
	public BMVInitPaymentResponse MercuryPaymentsTransactions(String orderId, Double orderTotal, Double orderTax, String merchantId, String cardholderName)
	{
		StrictMode.ThreadPolicy tPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(tPolicy);
		BMVInitPaymentRequest initPaymentRequest = new BMVInitPaymentRequest();
		initPaymentRequest.MerchantID = merchantId; 
		initPaymentRequest.Password = _webServicePassword;
		initPaymentRequest.TranType = "Sale"; 
		initPaymentRequest.TotalAmount = orderTotal; 
		initPaymentRequest.Frequency = "OneTime"; 
		initPaymentRequest.Invoice = orderId; 
		initPaymentRequest.Memo = orderId; 
		initPaymentRequest.TaxAmount = orderTax; 
		initPaymentRequest.JCB = "off"; 
		initPaymentRequest.Diners = "off"; 
		initPaymentRequest.ProcessCompleteUrl = mercury_postback_url; 
		initPaymentRequest.ReturnUrl = mercury_postback_url; 
		initPaymentRequest.CardHolderName = cardholderName;
		BMVInitPaymentResponse output = null;
		try {			
			BMVHCServiceSoap.url = mercury_api_url;
			BMVHCServiceSoap service = new BMVHCServiceSoap();
			output = service.InitializePayment(initPaymentRequest);
		} catch (Exception ex) {
		}	
		return output;
	}
	
	/**
	 * Charges a stored card token synchronously on the calling thread. Unlike the checkout
	 * methods, it signs with _merchantPassword and fixes Memo to a constant.
	 */
	public HRRCreditResponse TokenPayment(String token, String orderId, Double orderTotal, Double orderTax, String merchantId)
	{
		HRRCreditSaleToken request = new HRRCreditSaleToken();
		HRRCreditResponse output = null;
		// Built with no arguments, so the endpoint is HRRTransactionServiceSoap's default url
		// rather than mercury_api_url, and there is no callback; only the synchronous call is
		// used.
		HRRTransactionServiceSoap service = new HRRTransactionServiceSoap();
		try {			
			request.Frequency = "OneTime";
			request.Invoice = orderId;
			request.Memo = "Store 1.3";
			request.MerchantID = _merchantId;
			request.PurchaseAmount = orderTotal;
			request.TaxAmount = orderTax;
			request.Token = token;
			output = service.CreditSaleToken(request, _merchantPassword);
		} catch (Exception ex) {
		}	
		return output;
	}
	
}
