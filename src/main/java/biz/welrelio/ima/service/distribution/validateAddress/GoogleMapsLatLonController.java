/*
 * Geocodes an address to a latitude and longitude pair. The parts are joined as "line1,city,state
 * zip" and added as the address query parameter to the base URL. That URL comes from the
 * ima.gmaps.url system property or the geocode default. The request is fetched through
 * MasterMenu.rest, parsed with MasterMenu.gson into a GMapsResponse, and the first result's
 * coordinates are stored as strings.
 */
package biz.welrelio.ima.service.distribution.validateAddress;

import android.net.Uri;

import biz.welrelio.ima.objects.modelClasses.LatLonPair;
import biz.welrelio.ima.service.menu.MasterMenu;

import com.google.gson.JsonSyntaxException;

public class GoogleMapsLatLonController {
	private final String url = System.getProperty("ima.gmaps.url", "https://maps.googleapis.com/maps/api/geocode/json");
	private static final String key = "YOUR_KEY_HERE";

	public LatLonPair getLatLon(String address1, String city, String state, String zip) throws Exception{
		LatLonPair latLon = new LatLonPair();
		
		// Parse Url
		try{
			String address = address1 + "," + city + "," + state + " " + zip;
			Uri bUri = null;
			Uri.Builder bUriBuilder = Uri.parse(url).buildUpon();
			bUriBuilder.appendQueryParameter("address", address);
			bUri = bUriBuilder.build();
			String addressWithNoRequiredEncryptedReservedCharacters = bUri.toString();
			addressWithNoRequiredEncryptedReservedCharacters.replace("%20", " ");
			addressWithNoRequiredEncryptedReservedCharacters.replace("%2C", ",");
			addressWithNoRequiredEncryptedReservedCharacters.replace("%2E", ".");
			addressWithNoRequiredEncryptedReservedCharacters.replace("%23", "#");
			
			
			String getResponse = (MasterMenu.rest.GET(addressWithNoRequiredEncryptedReservedCharacters));
			GMapsResponse gMapsResponse = MasterMenu.gson.fromJson(getResponse, GMapsResponse.class);
			
			// Get long and lat.
			double latitude = gMapsResponse.getResults().get(0).getGeometry().getLocation().getLatitude();
			double longitude = gMapsResponse.getResults().get(0).getGeometry().getLocation().getLongitude();
			latLon.setLatitude(String.valueOf(latitude));
			latLon.setLongitude(String.valueOf(longitude));
		}
		catch(JsonSyntaxException jse){
			jse.printStackTrace();
		}
		catch(Exception e){
			throw e;
		}
		return latLon;
		
	}
	
}
