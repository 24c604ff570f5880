/*
 * Holds a street address with 5-digit and 9-digit zip forms, and builds text from it either
 * comma-separated for IOMS or for display on one or two lines. The contact name and phone are not
 * stored here. The getters, setFields and toString read or write them on the OrderContactProfile
 * in the shared distribution data of client state, so that profile must exist before they are
 * used. Address fields start as empty strings, and clear resets them to empty, which isVerified
 * and getSummarizedAddress rely on.
 */
package biz.welrelio.ima.service.distribution.model;

import biz.welrelio.ima.service.clientFacade.ClientFacade;

public class DeliveryAddressModel {
	/**
	 * The empty-string defaults can still be replaced by null through the constructor or setFields
	 * arguments.
	 */
	private String addrLine_1_Str = "";
	private String addrLine_2_str = "";
	private String cityStr = "";
	private String stateStr = "";	
	private String zipcodeStr_5 = "";
	private String zipcodeStr_9 = "";
	
	public String getDelivDetailsNameStr() {
		return ClientFacade.getState().getDistroData().getOrderContactProfile().getCustomerName();
	}
	public String getDelivDetailsAddressLine_1_Str() {
		return this.addrLine_1_Str;
	}
	
	@Override
	public String toString() {
		return "DeliveryAddressModel [delivDetailsNameStr="
				+ ClientFacade.getState().getDistroData().getOrderContactProfile().getCustomerName() + ", addrLine_1_Str="
				+ this.addrLine_1_Str + ", addrLine_2_str="
				+ this.addrLine_2_str + ", cityStr=" + this.cityStr
				+ ", stateStr=" + this.stateStr + ", zipcodeStr_5="
				+ this.zipcodeStr_5 + ", phone="
				+ ClientFacade.getState().getDistroData().getOrderContactProfile().getCustomerPhone() + ", zipcodeStr_9=" + this.zipcodeStr_9
				+ "]";
	}
	public String getDelivDetailsAddressLine_2_str() {
		return this.addrLine_2_str;
	}
	public String getDelivDetailsCityStr() {
		return this.cityStr;
	}
	public String getDelivDetailsStateStr() {
		return this.stateStr;
	}
	public String getDelivDetailsZipcodeStr() {
		return this.zipcodeStr_5;
	}
	public String getDelivDetailsPhone() {
		return ClientFacade.getState().getDistroData().getOrderContactProfile().getCustomerPhone();
	}
	public String getDelivDetailsZipcodeStr_9() {
		return this.zipcodeStr_9;
	}
	
	public DeliveryAddressModel(String address1,
			               String address2,
			               String city,
			               String state,
			               String zip) {
		
		this.addrLine_1_Str = address1;
		this.addrLine_2_str = address2;
		this.cityStr = city;
		this.stateStr  = state;
		
		// A 5-digit zip gets a "-0000" suffix for the 9-digit form; a 9-digit zip also sets the 5-digit form.
		if(zip.length() == 5){
			this.zipcodeStr_5 = zip;
			this.zipcodeStr_9 = zip + "-0000";
		}else if(zip.length() == 10){
			// A length of 10 assumes the "12345-6789" form, so the first five characters give
			// "12345". Any other length, such as 4 or 9, leaves both zip fields empty. zip must
			// not be null.
			this.zipcodeStr_5 = zip.substring(0, 5);
			this.zipcodeStr_9 = zip;
		}
	}
	
	public DeliveryAddressModel() {
		// Sometimes we need to create a DeliveryAddressModel and set the values individually with setFields
	}
	
	public String formatForIOMS() {
		StringBuilder outputSb = new StringBuilder();
		
		if(this.addrLine_1_Str != null && !this.addrLine_1_Str.equals("")) {outputSb.append(this.addrLine_1_Str);}
		outputSb.append(",");
		
		if(this.addrLine_2_str != null && !this.addrLine_2_str.equals("")) {outputSb.append(this.addrLine_2_str);}
		outputSb.append(",");
		
		if(this.cityStr != null && !this.cityStr.equals("")) {outputSb.append(this.cityStr);}
		outputSb.append(",");
		
		if(this.stateStr != null && !this.stateStr.equals("")) {outputSb.append(this.stateStr);}
		outputSb.append(",");
		
		if(this.get9DigitZipCode() != null) {outputSb.append(this.get9DigitZipCode());}
		
		return outputSb.toString();
	}
	
	/**
	 * A count of 1 joins the address lines and the city with no separator. A count of 2 puts city,
	 * state and the 5-digit zip on a second line, adding a comma after city and after state. Any
	 * other count returns an empty string. Example with 2: "1 Main", "Apt 2", Austin, TX, 78701
	 * gives "1 MainApt 2\nAustin,TX,78701".
	 */
	public String formatForDisplay(int lineCount) {
		StringBuilder outputSb = new StringBuilder();
				
		switch (lineCount) {
			case 1:
				if(this.addrLine_1_Str != null && !this.addrLine_1_Str.equals("")) {outputSb.append(this.addrLine_1_Str);}
				if(this.addrLine_2_str != null && !this.addrLine_2_str.equals("")) {outputSb.append(this.addrLine_2_str);}
				if(this.cityStr != null && !this.cityStr.equals("")) {outputSb.append(this.cityStr);}
				break;
			case 2:
				if(this.addrLine_1_Str != null && !this.addrLine_1_Str.equals("")) {outputSb.append(this.addrLine_1_Str);}
				if(this.addrLine_2_str != null && !this.addrLine_2_str.equals("")) {outputSb.append(this.addrLine_2_str);}
				outputSb.append("\n");
				if(this.cityStr != null && !this.cityStr.equals("")) {outputSb.append(this.cityStr);outputSb.append(",");}
				if(this.stateStr != null && !this.stateStr.equals("")) {outputSb.append(this.stateStr);outputSb.append(",");}
				if(this.getDelivDetailsZipcodeStr() != null) {outputSb.append(this.getDelivDetailsZipcodeStr());}
				break;
			default:// do nothing
				break;
		}
		
		return outputSb.toString();
	}

	/**
	 * Name and phone go into the shared contact profile rather than this object, so every reader
	 * of that profile sees them. The zip rules match the constructor, except that a zip of
	 * unmatched length keeps the previous zip values.
	 */
	public void setFields(String name, String add1, String add2, String city,
			String stat, String zip, String inPhone) {
		
		ClientFacade.getState().getDistroData().getOrderContactProfile().setCustomerName(name);
		this.addrLine_1_Str = add1;
		this.addrLine_2_str = add2;
		this.cityStr = city;
		this.stateStr = stat;
		ClientFacade.getState().getDistroData().getOrderContactProfile().setCustomerPhone(inPhone);
		
		if(zip.length() == 5){
			this.zipcodeStr_5 = zip;
			this.zipcodeStr_9 = zip + "-0000";
		}else if(zip.length() == 10){
			this.zipcodeStr_5 = zip.substring(0, 5);
			this.zipcodeStr_9 = zip;
		}
		
	}
	
	public String getSummarizedAddress() {
		
		if(this.addrLine_2_str.equals("")) {
			return this.addrLine_1_Str;
		}
		
		return this.addrLine_1_Str + "\n" + this.addrLine_2_str;
	}
	
	/**
	 * Takes the first usable source in order: a 10-character argument, then the stored 9-digit
	 * form, then the 5-digit form plus "-0000", and finally an empty string. Example: argument
	 * null, zipcodeStr_9 "" and zipcodeStr_5 "78701" gives "78701-0000".
	 */
	public String get9DigitZipCode(String deliveryZipcode) {
		if(deliveryZipcode != null && deliveryZipcode.length() == 10){
			return deliveryZipcode;
		}
		if(this.zipcodeStr_9 != null && this.zipcodeStr_9.length() == 10){
			return this.zipcodeStr_9;
		}
		if(this.zipcodeStr_5 != null && !this.zipcodeStr_5.equals("")){
			return this.zipcodeStr_5 + "-0000";
		}
		
		return "";
		
	}
	
	/**
	 * Sets only the 9-digit form; zipcodeStr_5 is not updated to match.
	 */
	public void setDelivDetailsZipcodeStr_9(String realZipCode) {
		this.zipcodeStr_9 = realZipCode;
	}
	
	/**
	 * Passes the stored 9-digit form as the argument, so the first two checks in the overload test
	 * the same value.
	 */
	public String get9DigitZipCode() {
		return this.get9DigitZipCode(this.zipcodeStr_9);
	}
	

	public void clear() {
		this.addrLine_1_Str = "";
		this.addrLine_2_str = "";
		this.cityStr = "";
		this.stateStr  = "";	
		this.zipcodeStr_5 = "";
		this.zipcodeStr_9 = "";
	}
	
	public boolean isVerified() {
		boolean verified = true;
		
		if(this.addrLine_1_Str.isEmpty() && this.addrLine_2_str.isEmpty() && this.cityStr.isEmpty() && this.stateStr.isEmpty() && this.zipcodeStr_5.isEmpty()) {
			verified = false;
		}
		
		return verified;
	}
		
}
