/*
 * Models a reverse-geocoding reply whose nested address carries place fields, with accessors that
 * return "" when no address is present. State names found in a small lookup are shortened to
 * two-letter codes, and other states pass through unchanged. The town accessor falls back through
 * city, town, hamlet and suburb. The zip helpers let callers check for a postcode before building
 * the 9-digit form.
 */
package biz.welrelio.ima.objects.communicationClasses;

import java.util.TreeMap;

public class OpenStreetsResponse {
	private OpenStreetsAddress address;
	/**
	 * Exact, case-sensitive lookup of full state names; only these three are shortened, and any
	 * other name passes through as given.
	 */
	private static TreeMap<String, String> stateConverter = new TreeMap<String, String>();
	static {
		stateConverter.put("Colorado", "CO");
		stateConverter.put("Utah", "UT");
		stateConverter.put("Idaho", "ID");
	}

	/**
	 * Non-static inner class, so each instance needs an enclosing OpenStreetsResponse.
	 */
	public class OpenStreetsAddress {
		private String country;
		private String country_code;
		private String county;
		private String postcode;
		private String restaurant;
		private String road;
		private String state;
		private String suburb;
		private String hamlet;
		private String city;
		private String town;

		public synchronized String getCountry() {
			return country;
		}

		public synchronized void setCountry(String country) {
			this.country = country;
		}

		public synchronized String getCountry_code() {
			return country_code;
		}

		public synchronized void setCountry_code(String country_code) {
			this.country_code = country_code;
		}

		public synchronized String getCounty() {
			return county;
		}

		public synchronized void setCounty(String county) {
			this.county = county;
		}

		public synchronized String getPostcode() {
			return postcode;
		}

		public synchronized void setPostcode(String postcode) {
			this.postcode = postcode;
		}

		public synchronized String getRestaurant() {
			return restaurant;
		}

		public synchronized void setRestaurant(String restaurant) {
			this.restaurant = restaurant;
		}

		public synchronized String getRoad() {
			return road;
		}

		public synchronized void setRoad(String road) {
			this.road = road;
		}

		public synchronized String getState() {
			return state;
		}

		public synchronized void setState(String state) {
			this.state = state;
		}

		public synchronized String getSuburb() {
			return suburb;
		}

		public synchronized void setSuburb(String suburb) {
			this.suburb = suburb;
		}

		/**
		 * Returns the first non-empty value of city, town, hamlet and suburb, in that order. With
		 * city null, town empty and hamlet set, the hamlet is returned; if all are empty or null,
		 * the result is "".
		 */
		public synchronized String getTown() {
			if (city != null && !city.isEmpty())
				return city;
			return (town != null && !town.isEmpty()) ? town
					: (hamlet != null && !hamlet.isEmpty()) ? hamlet
							: (suburb != null && !suburb.isEmpty()) ? suburb
									: "";
		}

		public synchronized void setTown(String town) {
			this.town = town;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}
	}

	public OpenStreetsAddress getAddress() {
		return address;
	}

	public void setAddress(OpenStreetsAddress address) {
		this.address = address;
	}

	/**
	 * Returns "" when there is no address, but null when an address exists with no postcode.
	 */
	public String getPostcode() {
		return addressIsSet() ? this.getAddress().getPostcode() : "";
	}

	private boolean addressIsSet() {
		return address != null;
	}

	/**
	 * With an address, "Colorado" gives "CO", "Nevada" stays "Nevada" and a null state stays null;
	 * without an address the result is "".
	 */
	public String getState() {
		return addressIsSet() && this.getAddress().getState() != null
				&& stateConverter.containsKey(this.getAddress().getState()) ? stateConverter
				.get(this.getAddress().getState())
				: addressIsSet() ? this.getAddress().getState() : "";

	}

	public String getTown() {
		return addressIsSet() ? this.getAddress().getTown() : "";
	}

	public String getRoad() {
		return addressIsSet() ? this.getAddress().getRoad() : "";
	}

	/**
	 * True only when an address exists and its postcode is neither null nor empty.
	 */
	public boolean hasValid9DigitZipCode() {
		return addressIsSet()
				&& ((address.getPostcode() != null && !address.getPostcode()
						.isEmpty()));
	}

	/**
	 * Appends a fixed suffix, so "80202" gives "80202-0000"; address must be non-null, which
	 * hasValid9DigitZipCode checks first.
	 */
	public String get9digitZipCode() {
		return address.getPostcode() + "-0000";
	}
}
