/*
 * Checks a street address against an address-validation REST service and returns a ZIP code for
 * it. The query is built from the credentials and address parts, sent through MasterMenu.rest, and
 * the JSON reply is parsed into AddressObject entries with MasterMenu.gson. A match gives a
 * nine-digit ZIP, an empty list gives NO_ADDRESS_FOUND, no reply gives a padded form of the input
 * zip, and any exception gives the zip held in the client state's distribution data.
 */
package biz.welrelio.ima.service.distribution.validateAddress;

import android.net.Uri;
import android.util.Log;

import biz.welrelio.ima.core.OpenStreetsProxy;
import biz.welrelio.ima.objects.TaxRateInterface;
import biz.welrelio.ima.objects.smartyStreets_native_objects.AddressObject;
import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.menu.MasterMenu;

public class AddressValidation {
	private static OpenStreetsProxy openStreeProxy = new OpenStreetsProxy();
	public final static String NO_ADDRESS_FOUND = "";

	public String validateAddress(String auth_id, String auth_token,
			String addressLine1, String city, String state, String zip, TaxRateInterface addressViewListener){		
		String zipcode = zip;
		String address2 = "";

		// The ima.smartystreets.url system property can replace the base URL; street2 and
		// candidates are sent blank, and the other values are URL-encoded.
		String result = MasterMenu.rest.ValidateUserAddress(String.format(System.getProperty("ima.smartystreets.url", "https://api.smartystreets.com/street-address") + "?auth-id=%s&auth-token=%s&street=%s&street2=%s&city=%s&state=%s&zipcode=%s&candidates=%s",
				Uri.encode(auth_id),
				Uri.encode(auth_token),
				Uri.encode(addressLine1), 
				address2, 
				Uri.encode(city),
				Uri.encode(state),
				Uri.encode(zipcode),
				""));

		try{
			Log.i("AddressValidation", result);
			// No reply (null) falls through to the geocode branch below; an empty list means the
			// check does not know the address.
			AddressObject[] getObject = MasterMenu.gson.fromJson(result, AddressObject[].class);

			if (getObject != null && getObject.length > 0) {
				AddressObject[] jsonResult = MasterMenu.gson.fromJson(result, AddressObject[].class);
				String lastFourDigits = jsonResult[0].getComponents().getPlus4Code().toString();
				// Only the first candidate is used, e.g. zipcode 81611 and plus-4 code 9801 give
				// 81611-9801.
				zipcode = getObject[0].getComponents().getZipcode().toString() + "-" + lastFourDigits;
			}
			else if (getObject != null) {
				return NO_ADDRESS_FOUND;
			}
			else{
				// Try to get zip code using Google Maps
				GoogleMapsLatLonController gMapsController = new GoogleMapsLatLonController();
				gMapsController.getLatLon(addressLine1, city, state, zipcode);
				// E.g. 81611 becomes 81611-0000, a ten-character value is kept, and any other
				// length becomes 00000-0000.
				if(zipcode.length() == 5){
					zipcode = zipcode + "-0000"; 
				}
				else if(zipcode.length() == 10){
					zipcode = zipcode; 
				}
				else{
					zipcode = "00000-0000"; 
				}
				
			}
		}
		catch(Exception e){
			zipcode = ClientFacade.getState().getDistroData().getAddressZipCode();
		}
		return zipcode;		
	}
}
