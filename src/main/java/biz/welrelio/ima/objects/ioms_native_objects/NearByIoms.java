/*
 * Carries one nearby location's display data as strings, with a helper that drops the last
 * comma-separated part of the address.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

public class NearByIoms {

	private String address;
	private String connection;
	private String distance;
	private String restaurantName;
	private String openOrClosedMode;
	private String iomsId;
	private String hoursOfOperation;
	
	
	

	public String getAddress() {
		return address;
	}
	/**
	 * Cuts at the last comma only, so "A, B, C" becomes "A, B"; an address with no comma comes
	 * back whole.
	 */
	public String getSimpleDisplayAddress() {
		int lastComma = address.lastIndexOf(",");
		if(lastComma < 0)
			return address;
		return address.substring(0, lastComma);
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getConnection() {
		return connection;
	}
	public void setConnection(String connection) {
		this.connection = connection;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	/**
	 * Reads and writes the restaurantName field, despite the shorter accessor name.
	 */
	public String getRestaurant() {
		return restaurantName;
	}
	public void setRestaurant(String restaurant) {
		this.restaurantName = restaurant;
	}
	public String getOpenOrClosedMode() {
		return openOrClosedMode;
	}
	public void setOpenOrClosedMode(String openOrClosedMode) {
		this.openOrClosedMode = openOrClosedMode;
	}
	public String getIomsId() {
		return iomsId;
	}
	public void setIomsId(String iomsId) {
		this.iomsId = iomsId;
	}
	public String getHoursOfOperation() {
		return hoursOfOperation;
	}
	public void setHoursOfOperation(String hoursOfOperation) {
		this.hoursOfOperation = hoursOfOperation;
	}
}
