/*
 * Stores a customer's name and phone and checks them against the contact requirement read from the
 * custom settings in global client state. isRequiredDataPresent returns true when the fields meet
 * that requirement, and the three is...Missing methods tell which field to flag. The requirement
 * is read on every call and never cached, so a change in settings applies at once.
 */
package biz.welrelio.ima.service.distribution;

import biz.welrelio.ima.service.clientFacade.ClientFacade;
import biz.welrelio.ima.service.customBuild.DistroRequirmentEnum;

public class OrderContactProfile {
	private String customerName;
	private String customerPhone;

	public String getCustomerName() {
		return this.customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerPhone() {
		return this.customerPhone;
	}

	public void setCustomerPhone(String phoneForPickup) {
		this.customerPhone = phoneForPickup;
	}
	
	@Override
	public String toString() {
		return "PickupProfile [nameForPickup=" + this.customerName
				+ ", phoneForPickup=" + this.customerPhone + "]";
	}
	
	/**
	 * A null or empty string counts as absent. NO_REQUIRMENT passes even when both fields are
	 * null, and a null requirement gives false. Example: NAME_REQUIRED with name "Ann" and phone
	 * null gives true.
	 */
	public boolean isRequiredDataPresent() {
		DistroRequirmentEnum distroRequirment = ClientFacade.getState().customSettings.getmContactRequirments();
		
		return (
				(distroRequirment == DistroRequirmentEnum.BOTH_REQUIRED && 
				this.customerName != null &&
				!this.customerName.equals("") &&
				this.customerPhone != null &&
				!this.customerPhone.equals("")
				) || (
				distroRequirment == DistroRequirmentEnum.NAME_REQUIRED &&
				this.customerName != null &&
				!this.customerName.equals("")				
				) || (
				distroRequirment == DistroRequirmentEnum.PHONE_REQUIRED &&
				this.customerPhone != null &&
				!this.customerPhone.equals("")
				) ||
				distroRequirment == DistroRequirmentEnum.NO_REQUIRMENT
				);
	}
	
	/**
	 * These checks call equals on the fields directly, so both must be non-null, for example set
	 * from EditText text, before calling.
	 */
	public boolean isPhoneAndNameMissing() {
		return (this.customerPhone.equals("") && this.customerName.equals("")) && ClientFacade.getState().customSettings.getmContactRequirments() != DistroRequirmentEnum.NO_REQUIRMENT;
	}

	public boolean isPhoneMissing() {
		DistroRequirmentEnum distroRequirment = ClientFacade.getState().customSettings.getmContactRequirments();
		// An empty phone is flagged unless the requirement is NAME_REQUIRED or NO_REQUIRMENT, so
		// under NAME_REQUIRED an empty phone gives false.
		return this.customerPhone.equals("") && (distroRequirment != DistroRequirmentEnum.NAME_REQUIRED && distroRequirment != DistroRequirmentEnum.NO_REQUIRMENT);
	}

	public boolean isNameMissing() {
		DistroRequirmentEnum distroRequirment = ClientFacade.getState().customSettings.getmContactRequirments();
		return this.customerName.equals("") && (distroRequirment != DistroRequirmentEnum.PHONE_REQUIRED && distroRequirment != DistroRequirmentEnum.NO_REQUIRMENT);
	}
}
