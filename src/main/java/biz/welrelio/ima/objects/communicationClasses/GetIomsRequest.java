/*
 * Carries the values for one request as strings: a URL, an organization name, an app key and a
 * latitude/longitude pair. The constructor fills every field. Each getter and setter is
 * synchronized on the instance, so a value one thread sets through a setter is seen by a getter
 * called on another thread.
 */
package biz.welrelio.ima.objects.communicationClasses;

public class GetIomsRequest {
	private String iccUrl;
	private String orgName;
	private String appKey;
	/**
	 * Coordinates are held as text and passed on unparsed; no range or format check is done here.
	 */
	private String latitude;
	private String longitude;
	
	public GetIomsRequest(String iccUrl, String orgName, String appKey, String latitude, String longitude){
		this.iccUrl = iccUrl;
		this.orgName = orgName;
		this.appKey = appKey;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
	public synchronized String getIccUrl() {
		return iccUrl;
	}
	public synchronized void setIccUrl(String iccUrl) {
		this.iccUrl = iccUrl;
	}
	public synchronized String getOrgName() {
		return orgName;
	}
	public synchronized void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public synchronized String getAppKey() {
		return appKey;
	}
	public synchronized void setAppKey(String appKey) {
		this.appKey = appKey;
	}
	public synchronized String getLatitude() {
		return latitude;
	}
	public synchronized void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public synchronized String getLongitude() {
		return longitude;
	}
	public synchronized void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
