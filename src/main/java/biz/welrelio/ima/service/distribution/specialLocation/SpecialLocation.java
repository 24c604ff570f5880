/*
 * Holds a city and its zip code as mutable strings; the setters store any value they get, so
 * nothing checks the zip's format.
 */
package biz.welrelio.ima.service.distribution.specialLocation;

/**
 * A city and its 9-digit zip code, e.g. "81611-9801".
 */
public class SpecialLocation {
	private String city;
	private String zipCode9Digit;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getZipCode9Digit() {
		return zipCode9Digit;
	}

	public void setZipCode9Digit(String zipCode9Digit) {
		this.zipCode9Digit = zipCode9Digit;
	}
}
