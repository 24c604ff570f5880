/*
 * Validates the delivery address held in client state, then fetches tax rates for its ZIP code
 * from the server and reports the result through TaxRateInterface. getZipCode calls
 * AddressValidation with the static credentials, which setVerification copies from IccCore. It
 * stores the validated address, extends the ZIP to nine digits and calls getTaxRate. When rates
 * come back, it writes the ZIP back into the address fields. getTaxRate runs a retried GET whose
 * parsed list lands in the shared response field. The ZIP and address fields are plain holders,
 * used only by getZIP9.
 */
package biz.welrelio.ima.core;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import biz.welrelio.ima.objects.TaxRateInterface;
import biz.welrelio.ima.objects.ioms_native_objects.TaxObject;
import biz.welrelio.ima.restoperations.RestGateway;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.distribution.validateAddress.AddressValidation;
import biz.welrelio.ima.service.distribution.validateAddress.ValidateAddressController;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.iomsNotSetException;
import biz.welrelio.ima.utils.network.NetworkRetryUtilities;
import biz.welrelio.ima.utils.network.NetworkRunnable;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.springframework.http.MediaType;

public class SmartyStreets_core {


	public String getZIP4() {
		return ZIP4;
	}

	public void setZIP4(String zIP4) {
		ZIP4 = zIP4;
	}

	public String getZIP5() {
		return ZIP5;
	}

	public void setZIP5(String zIP5) {
		ZIP5 = zIP5;
	}

	public String getSTATE() {
		return STATE;
	}

	public void setSTATE(String sTATE) {
		STATE = sTATE;
	}

	public String getCITY() {
		return CITY;
	}

	public void setCITY(String cITY) {
		CITY = cITY;
	}

	public String getADDRESS2() {
		return ADDRESS2;
	}

	public void setADDRESS2(String aDDRESS2) {
		ADDRESS2 = aDDRESS2;
	}

	public String getADDRESS1() {
		return ADDRESS1;
	}

	public void setADDRESS1(String aDDRESS1) {
		ADDRESS1 = aDDRESS1;
	}

	/**
	 * Filled only through the setters. getZIP9 joins ZIP5 and ZIP4.
	 */
	private String ZIP4;
	private String ZIP5;
	private String STATE;
	private String CITY;
	private String ADDRESS2;
	private String ADDRESS1;
	/**
	 * Static, so every instance validates with the same credentials. usps_enabled checks the
	 * username and password.
	 */
	private static String addressValidationType;
	private static String addressValidationUsername;
	private static String addressValidationPassword;
	private AddressValidation addressValidation = new AddressValidation();

	private String Url;
	protected String finalUrl;
	protected String taxRatesJson;
	protected ArrayList<TaxObject> response = new ArrayList<>();
	private RestGateway gateway = new RestGateway();
	
	/**
	 * Outcomes reach taxInterface: onAddressGood with non-empty rates, onOutOfRange for none, and
	 * onAddressDoesntExist when the address check does not know the address or the lookup fails.
	 */
	public void getZipCode(final TaxRateInterface taxInterface, final Context context){

		try {
			// The street, city, state and ZIP are read from the distribution data in client state.
			// taxInterface is passed in too, so the validator can report on its own.
			String realZipCode = addressValidation.validateAddress(addressValidationUsername, addressValidationPassword, 
					ClientFacade.getState().getDistroData().getAddress1(), ClientFacade.getState().getDistroData().getCity(),
					ClientFacade.getState().getDistroData().getAddressState(), ClientFacade.getState().getDistroData().getZip(), taxInterface);
					if (AddressValidation.NO_ADDRESS_FOUND.equals(realZipCode)) {
						taxInterface.onAddressDoesntExist();
						return;
					}
					ValidateAddressController.setZipCoreAddress(ClientFacade.getState().getDistroData().getAddress1(),
							ClientFacade.getState().getDistroData().getAddress2(), ClientFacade.getState().getDistroData().getCity(), ClientFacade.getState().getDistroData().getAddressState(), realZipCode);
					// A 10-character value has the form 12345-6789 and is kept. Any other length,
					// such as "12345", goes through get9zip. A null ZIP skips this step and
					// reaches getTaxRate as null.
					if((realZipCode != null) && (realZipCode.length() != 10))
						realZipCode = ClientFacade.getState().getDistroData().get9zip(realZipCode);

				// String.valueOf keeps Log.v from receiving a null message when validation gives no ZIP.
				Log.v("9 digit zip Code ", String.valueOf(realZipCode));
					ArrayList<TaxObject> taxRates = getTaxRate(realZipCode,context);
					if(taxRates != null && taxRates.size() != 0){
						// Only the ZIP changes here; the name, street, city, state and phone are
						// written back with their current values.
						ClientFacade.getState().getDistroData().setAddressFields(ClientFacade.getState().getDistroData().getNameForAddress(),
							ClientFacade.getState().getDistroData().getAddress1(), ClientFacade.getState().getDistroData().getAddress2(),
								ClientFacade.getState().getDistroData().getCity(), ClientFacade.getState().getDistroData().getAddressState(),
								realZipCode, ClientFacade.getState().getDistroData().getAddressPhone());
						taxInterface.onAddressGood(taxRates);
					} else {
						taxInterface.onOutOfRange();
					}
		} catch (InterruptedException e) {
			e.printStackTrace();
			taxInterface.onAddressDoesntExist();
		} catch (ExecutionException e) {
			e.printStackTrace();
			taxInterface.onAddressDoesntExist();
		}
	}
	
	
	
	/**
	 * Returns the parsed list only when it is non-empty, and null otherwise, including when the
	 * server address is not set.
	 */
	private ArrayList<TaxObject> getTaxRate(final String zip,final Context context) throws InterruptedException, ExecutionException {
		MediaType contentType = new MediaType("APPLICATION_JSON");
		try{

			Url = MasterMenu.getServer().toString() + "ioms/api/menu/taxzipcodes/";
			 NetworkRunnable task = new NetworkRunnable() {
				 
				 
				 @Override
				 public boolean run() {
					 
					 try{
					 Uri.Builder uriBuilder = Uri.parse(Url).buildUpon();//Gets JSON
					 uriBuilder.appendQueryParameter("zipcode", zip);
					 finalUrl = uriBuilder.build().toString();
					 // Uses this instance's own RestGateway rather than MasterMenu.rest.
					 taxRatesJson = gateway.GET(finalUrl);
					 // A null body makes this log call throw. The catch then reports a failed
					 // attempt.
					 Log.i("Tax Rates",taxRatesJson);
					 
					 	Type type = new TypeToken<List<TaxObject>>(){}.getType();
					 	
					 	// The JSON is expected to be an array of TaxObject. A parse error also
					 	// ends in the catch and returns false.
					 	response = MasterMenu.gson.fromJson(taxRatesJson, type);
				
						return true;

					 } catch (Exception e){
						 e.printStackTrace();
						 return false;
					 }
				}

				@Override
				public void onSuccess() {
					
					
				}

				@Override
				public Context getContext() {
					return context;
				}

				@Override
				public void abort() {
					
					
				}
			 };
				
				response = null;
				NetworkRetryUtilities.performRepeatingTask(task);
				 
				 // response is cleared before each lookup, so a failed lookup returns null.
				 if(response != null && response.size() != 0){
					 // Only the first entry is checked. If its taxCategoryId is null, it updates
					 // the delivery fee.
					 if(response.get(0).taxCategoryId == null){
						 ClientFacade.getState().getDeliveryFee().updateDeliveryFee(response.get(0));
					 }
					return response;
				 }

			}catch (iomsNotSetException e1) {
						e1.printStackTrace();
					}
		return null;
	}
	
	/**
	 * ZIP5 "12345" and ZIP4 "6789" give "12345-6789". Unset fields give "null-null".
	 */
	public String getZIP9(){
		return ZIP5+"-"+ZIP4;
	}
	
	
	/**
	 * Call this before getZipCode, because the validator reads these static values.
	 */
	public static void setVerification(){
		SmartyStreets_core.setAddressValidationPassword(IccCore.getAddressValidationPassword());
		SmartyStreets_core.setAddressValidationType(IccCore.getAddressValidationType());
		SmartyStreets_core.setAddressValidationUsername(IccCore.getAddressValidationUsername());
	}
	
	
	public static String getAddressValidationType() {
		return addressValidationType;
	}


	public static void setAddressValidationType(String addressValidationType) {
		SmartyStreets_core.addressValidationType = addressValidationType;
	}


	public static String getAddressValidationUsername() {
		return addressValidationUsername;
	}


	public static void setAddressValidationUsername(String addressValidationUsername) {
		SmartyStreets_core.addressValidationUsername = addressValidationUsername;
	}


	public static String getAddressValidationPassword() {
		return addressValidationPassword;
	}


	public static void setAddressValidationPassword(String addressValidationPassword) {
		SmartyStreets_core.addressValidationPassword = addressValidationPassword;
	}
	
	

	/**
	 * True only when the username and password are both non-null and non-empty. The validation
	 * type is not checked.
	 */
	public static boolean usps_enabled(){
		boolean result = false;
		if((addressValidationUsername !=null)&&(addressValidationUsername.length()>0)&&(addressValidationPassword!=null)&&(addressValidationPassword.length()>0)){
			result = true;
		}
		return result;
	}
}
