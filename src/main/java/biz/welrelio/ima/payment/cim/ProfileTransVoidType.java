/*
 * Maps a void profile transaction between ksoap2 SOAP objects and Java fields: three profile ids
 * and a transaction id. Unlike the other transaction types, it extends AttributeContainer
 * directly, so there is no inherited part. Its four properties sit at fixed indices 0 to 3 in
 * getProperty, getPropertyCount and getPropertyInfo. The parsing constructor copies each element
 * that is present; missing ones leave the ids at 0 and transId null.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ProfileTransVoidType extends AttributeContainer implements
		KvmSerializable,Serializable {

	private static final long serialVersionUID = -4585044116127071353L;

	/**
	 * Ids default to 0L rather than null.
	 */
	public Long customerProfileId = 0L;

	public Long customerPaymentProfileId = 0L;

	public Long customerShippingAddressId = 0L;

	public String transId;

	public ProfileTransVoidType() {
		super();
	}

	/**
	 * Passes nothing to a base constructor, so only the four named elements are taken from object;
	 * a null object leaves every default.
	 */
	public ProfileTransVoidType(AttributeContainer object,
			ExtendedSoapSerializationEnvelope __envelope) {

		// GET CUST PROFILE ID
		if (object != null) {
			// Throws ClassCastException if the container is not a SoapObject.
			SoapObject so = (SoapObject) object;
			if (so.hasProperty("customerProfileId")) {
				Object obj = so.getProperty("customerProfileId");
			
				// An exact SoapPrimitive is parsed with Long.valueOf, which throws
				// NumberFormatException on non-numeric text. A Long is taken as is, and other
				// types keep 0.
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				
					SoapPrimitive j = (SoapPrimitive) obj;
					if(null != j.toString()){
						customerProfileId = Long.valueOf(j.toString());
					}
				}else if(obj != null && obj instanceof Long){
					customerProfileId = (Long) obj;
				}
			}

			if (so.hasProperty("customerPaymentProfileId")) {
				Object obj = so.getProperty("customerPaymentProfileId");
				
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j = (SoapPrimitive) obj;
					if(null != j.toString()){
						customerPaymentProfileId = Long.valueOf(j.toString());
					}
				}else if(obj != null && obj instanceof Long){
					customerPaymentProfileId = (Long) obj;
				}
			}
			if (so.hasProperty("customerShippingAddressId")) {
				Object obj = so.getProperty("customerShippingAddressId");
			
				if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
					
					SoapPrimitive j = (SoapPrimitive) obj;
					if(null != j.toString()){
						customerShippingAddressId = Long.valueOf(j.toString());
					}
				}else if(obj != null && obj instanceof Long){
					customerShippingAddressId = (Long) obj;
				}
			}
			if (so.hasProperty("transId")) {
				Object obj2 = so.getProperty("transId");
				// transId takes the text of an exact SoapPrimitive or an existing String; anything
				// else leaves it null.
				if (obj2 != null
						&& obj2.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j2 = (SoapPrimitive) obj2;
					
					if(null != j2.toString()){
						transId = j2.toString();
					}
				}else if(obj2 != null && obj2 instanceof String){
					transId = (String) obj2;
				}
			}
		}

	}

	public Object getProperty(int propertyIndex) {
		// Fixed positions are 0 customerProfileId, 1 customerPaymentProfileId, 2
		// customerShippingAddressId and 3 transId.
		if (propertyIndex == 0) {
			return customerProfileId;
		}
		if (propertyIndex == 1) {
			return customerPaymentProfileId;
		}
		if (propertyIndex == 2) {
			return customerShippingAddressId;
		}
		if (propertyIndex == 3) {
			return transId;
		}
		return null;
	}

	public int getPropertyCount() {
		return 4;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {
		// Indices outside 0 to 3 leave info unchanged, and no parent is consulted.
		if (propertyIndex == 0) {
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "customerProfileId";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == 1) {
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "customerPaymentProfileId";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == 2) {
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "customerShippingAddressId";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "transId";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		
	}

	public void setProperty(int index, Object value) {

	}
}
