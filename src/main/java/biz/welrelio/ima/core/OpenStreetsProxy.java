package biz.welrelio.ima.core;

import android.net.Uri;

import biz.welrelio.ima.objects.communicationClasses.OpenStreetsResponse;
import biz.welrelio.ima.service.menu.MasterMenu;

/**
 * Reverse geocoding: turns a position into a street address. The service address is the system
 * property ima.geocoder.url.
 */
public class OpenStreetsProxy {

	/**
	 * Throws when the reply is not an address object (e.g. the gateway's failure text).
	 */
	public OpenStreetsResponse getAddressFromGPS(String lat, String lon) {
		// When the property is set, it replaces the default public reverse endpoint.
		Uri.Builder uriBuilder = Uri.parse(System.getProperty("ima.geocoder.url", "https://nominatim.openstreetmap.org/reverse")).buildUpon();
		// The builder URL-encodes each parameter; lat and lon are passed on as given, without
		// checks.
		uriBuilder.appendQueryParameter("format", "json");
		uriBuilder.appendQueryParameter("lat", lat);
		uriBuilder.appendQueryParameter("lon", lon);
		String reply = MasterMenu.rest.GET_FOR_GET_MY_ADDRESS(uriBuilder.build().toString());
		return MasterMenu.gson.fromJson(reply, OpenStreetsResponse.class);
	}
}
