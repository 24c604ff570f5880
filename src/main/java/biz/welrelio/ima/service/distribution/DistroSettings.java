/*
 * Holds two nullable Boolean flags saying whether delivery and whether pickup is supported. Every
 * accessor is synchronized on the instance, so a value written on one thread is seen by reads on
 * another.
 */
package biz.welrelio.ima.service.distribution;

public class DistroSettings {
	private Boolean deliverySupported;
	private Boolean pickupSupported;
	
	public synchronized Boolean getDeliverySupported() {
		return this.deliverySupported;
	}
	public synchronized void setDeliverySupported(Boolean deliverySupported) {
		this.deliverySupported = deliverySupported;
	}
	public synchronized Boolean getPickupSupported() {
		return this.pickupSupported;
	}
	public synchronized void setPickupSupported(Boolean pickupSupported) {
		this.pickupSupported = pickupSupported;
	}
}
