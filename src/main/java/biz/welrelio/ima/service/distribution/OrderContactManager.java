/*
 * Holds a pickup contact name and phone as two strings, with synchronized getters and setters, and
 * prints both in toString.
 */
package biz.welrelio.ima.service.distribution;

public class OrderContactManager {
	
	private String phoneForPickup;
	
	@Override
	public String toString() {
		return "OrderContactManager [phoneForPickup=" + phoneForPickup
				+ ", nameForPickup=" + nameForPickup + "]";
	}

	/**
	 * This field is declared after toString but is still part of its output, since field order in
	 * a class has no effect.
	 */
	private String nameForPickup;
	
	public synchronized void setPhoneForPickup(String phoneForPickup) {
		this.phoneForPickup = phoneForPickup;
	}

	public synchronized void setNameForPickup(String nameForPickup) {
		this.nameForPickup = nameForPickup;
	}

	public synchronized String getPhoneForPickup() {
		return this.phoneForPickup;
	}

	public synchronized String getNameForPickup() {
		return this.nameForPickup;
	}

}
