package biz.welrelio.ima.objects.modelClasses;

/**
 * A position kept as the latitude and longitude strings it was given.
 */
public class LatLonPair {
	/**
	 * Stored as given, neither parsed nor checked; either may be null until set.
	 */
	private String latitude;
	private String longitude;

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
