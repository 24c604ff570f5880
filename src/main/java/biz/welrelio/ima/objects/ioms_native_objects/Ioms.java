/*
 * Represents a location built on NearByIoms, adding categories, services, specials, a record type
 * and icon data, plus matching used by location filtering. isAll applies the service filter, then
 * the category filter, then a free-text search. verifyService also enforces the app-wide
 * distribution limit held in LocationFilterManager. The icon map and the delivery manager are
 * static and shared by all instances.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

import biz.welrelio.ima.activities.selectLocation.IconMap;
import biz.welrelio.ima.activities.selectLocation.LocationFilterManager;
import biz.welrelio.ima.activities.selectLocation.SuportDistroEnum;
import biz.welrelio.ima.service.menu.IomsUrl;

import java.util.Arrays;

public class Ioms extends NearByIoms {
	private IomsUrl server;
	public String iconChecksum;
	public SpecialsObject[] specials;
	public String[] categories;
	public String[] services;
	public String recordType;
	public String iconUrl;

	public static IconMap icon = new IconMap();
	public static IomsDeliverySettingManager deliveryOnlyManager;
	public boolean isActive = true;

	@Override
	public String toString() {
		return "Ioms [iconChecksum=" + iconChecksum + ", specials=" + Arrays.toString(specials) + ", categories=" + Arrays.toString(categories) + ", services="
				+ Arrays.toString(services) + ", recordType=" + recordType + ", iconUrl=" + iconUrl + ", server=" + server + "]";
	}

	/**
	 * Checks if the category or service matches.
	 */
	public boolean isA(CharSequence text) {
		// Uses case-sensitive substring matching and checks categories first; a null categories or
		// services array throws NullPointerException.
		for (String category : categories) {
			if (category.contains(text))
				return true;
		}
		for (String service : services) {
			if (service.contains(text))
				return true;
		}

		return false;
	}

	public boolean isAll(CharSequence service, CharSequence category, CharSequence search) {

		if (!verifyService(service)) {
			return false;
		}
		if (!verifyCategory(category)) {
			return false;
		}
		// An empty search accepts any location that passed both filters; otherwise the text must
		// occur in the restaurant name or the address.
		if (search.toString().equals("") || search.length() == 0)
			return true;
		else {
			if (getRestaurant().contains(search))
				return true;
			if (getAddress().contains(search))
				return true;
		}
		return false;
	}

	private boolean verifyCategory(CharSequence category) {
		boolean result = false;
		// "All", "" and "Cuisine" accept every location; otherwise a single category containing
		// the text is enough.
		if (category.toString().equals("All") || category.toString().equals("") || category.equals("Cuisine")) {
			result = true;
		} else {
			for (String c : categories) {
				if (c.contains(category))
					result = true;
			}

		}
		return result;
	}

	private boolean verifyService(CharSequence service) {
		boolean result = false;
		boolean deliveryResult = false;
		boolean pickupResult = false;
		// The loop still runs for the accept-all values, because the pickup and delivery flags are
		// needed by the check below.
		if (service.equals("All") || service.equals("Location"))
			result = true;
		else if (service.toString().equals("")) {
			result = true;
		}

		for (String s : services) {
			if (s.contains(service)) {
				result = true;
			}

			// An entry naming both Pickup and Delivery counts as both.
			if (s.contains("Pickup")) {

				pickupResult = true;
			}
			if (s.contains("Delivery")) {

				deliveryResult = true;
			}

		}
		// a matching location must also offer the distribution type the app is limited to
		if (result) {
			// For example, with services ["Pickup"], filter "All" and limit ONLY_DELIVERY, result
			// starts true but deliveryResult stays false, so the location is rejected.
			if (LocationFilterManager.supportedDistibution == SuportDistroEnum.ONLY_DELIVERY) {
				result = deliveryResult;
			} else if (LocationFilterManager.supportedDistibution == SuportDistroEnum.ONLY_PICKUP) {
				result = pickupResult;
			}
		}

		return result;
	}

	public String getVenuString() {
		String result = "";

		try {
			// Builds ", Pizza, Bar" and strips the two leading characters to give "Pizza, Bar".
			// Null categories throw on entry, and the catch then returns "".
			for (String category : categories) {
				result += ", " + category;
			}
			if (!result.equals("")) {
				result = result.substring(2);
			}
		} catch (Exception e) {

		}

		return result;
	}

	public IomsUrl getServer() {
		return server;
	}

	public void setServer(IomsUrl server) {
		this.server = server;
	}

	public String getShortAddress() {
		String address = getAddress();
		if (address != null) {
			// Keeps the text before the first comma, so "12 Main St, Town" gives "12 Main St"; an
			// address without a comma is returned whole.
			return address.split(",")[0];
		} else {
			return "";
		}
	}
}
