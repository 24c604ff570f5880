/*
 * Maps a prior-auth-capture profile transaction between ksoap2 SOAP objects and Java fields: three
 * profile ids and a transaction id, placed after the properties of ProfileTransAmountType. The
 * parsing constructor runs the parent first, then reads each element it finds. Missing or
 * unmatched elements leave the ids at 0 and transId null. The index layout in getProperty,
 * getPropertyCount and getPropertyInfo must stay in step with the field order.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ProfileTransPriorAuthCaptureType extends ProfileTransAmountType
		implements KvmSerializable,Serializable {

	private static final long serialVersionUID = -6201201351933277590L;

	public Long customerProfileId = 0L;

	public Long customerPaymentProfileId = 0L;

	/**
	 * Unlike the order variant, this type carries a shipping address id and a transaction id
	 * instead of an order and a card code.
	 */
	public Long customerShippingAddressId = 0L;

	public String transId;

	public ProfileTransPriorAuthCaptureType() {
		super();
	}

	public ProfileTransPriorAuthCaptureType(AttributeContainer object,
			ExtendedSoapSerializationEnvelope __envelope) {
		super(object, __envelope);

		// GET CUST PROFILE ID
		if (object != null) {
			// Throws ClassCastException if the container is not a SoapObject; a null object skips
			// all reading and keeps the defaults.
			SoapObject so = (SoapObject) object;
			if (so.hasProperty("customerProfileId")) {
				Object obj = so.getProperty("customerProfileId");
				// Numeric ids accept either an exact SoapPrimitive or a Long already in place. The
				// SoapPrimitive's text is parsed with Long.valueOf, which throws
				// NumberFormatException if the text is not numeric.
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
				// transId is kept as text. The string form of a SoapPrimitive or an existing
				// String is taken, and anything else leaves it null.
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
		// With a parent count of n, indices n to n+3 return the four fields in declaration order;
		// for example, n = 3 puts transId at index 6.
		if (propertyIndex == super.getPropertyCount() + 0) {
			return customerProfileId;
		}
		if (propertyIndex == super.getPropertyCount() + 1) {
			return customerPaymentProfileId;
		}
		if (propertyIndex == super.getPropertyCount() + 2) {
			return customerShippingAddressId;
		}
		if (propertyIndex == super.getPropertyCount() + 3) {
			return transId;
		}
		return super.getProperty(propertyIndex);
	}

	public int getPropertyCount() {
		// Four own properties; this number must match the branches in getProperty and
		// getPropertyInfo.
		return super.getPropertyCount() + 4;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {
		if (propertyIndex == super.getPropertyCount() + 0) {
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "customerProfileId";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == super.getPropertyCount() + 1) {
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "customerPaymentProfileId";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == super.getPropertyCount() + 2) {
			info.type = PropertyInfo.LONG_CLASS;
			info.name = "customerShippingAddressId";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == super.getPropertyCount() + 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "transId";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		
		// Called after this class's branches with the same index, giving the parent its chance to
		// describe indices below its count.
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	public void setProperty(int index, Object value) {

	}
}
