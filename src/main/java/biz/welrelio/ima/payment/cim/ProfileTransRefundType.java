/*
 * Maps a refund profile transaction between ksoap2 SOAP objects and Java fields: three profile
 * ids, masked card and bank numbers, an order and a transaction id. These eight properties sit
 * after those of ProfileTransAmountType. The parsing constructor lets the parent read first, then
 * copies each element present; ids default to 0, and the strings and order default to null.
 * getProperty, getPropertyCount and getPropertyInfo use one shared index layout in field order, so
 * adding or reordering a field means changing all three.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ProfileTransRefundType extends ProfileTransAmountType implements
		KvmSerializable,Serializable {


	private static final long serialVersionUID = -5903105936645971155L;

	/**
	 * Ids start at 0, so a missing element yields 0 rather than null.
	 */
	public Long customerProfileId = 0L;

	public Long customerPaymentProfileId = 0L;

	public Long customerShippingAddressId = 0L;

	/**
	 * The masked numbers are stored exactly as received; nothing here masks or checks them.
	 */
	public String creditCardNumberMasked;

	public String bankRoutingNumberMasked;

	public String bankAccountNumberMasked;

	public OrderExType order;

	public String transId;

	public ProfileTransRefundType() {
		super();
	}

	public ProfileTransRefundType(AttributeContainer object,
			ExtendedSoapSerializationEnvelope __envelope) {
		super(object, __envelope);

		// GET CUST PROFILE ID
		if (object != null) {
			// Throws ClassCastException if the container is not a SoapObject; a null object skips
			// all reading.
			SoapObject so = (SoapObject) object;
			if (so.hasProperty("customerProfileId")) {

				Object obj = so.getProperty("customerProfileId");
			
				// An exact SoapPrimitive is parsed with Long.valueOf, which throws
				// NumberFormatException on non-numeric text. A Long is taken as is, and any other
				// type leaves the default 0.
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
			if (so.hasProperty("creditCardNumberMasked")) {
				Object obj2 = so.getProperty("creditCardNumberMasked");
				// String elements take the text of an exact SoapPrimitive or an already-built
				// String; other types leave the field null.
				if (obj2 != null
						&& obj2.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j2 = (SoapPrimitive) obj2;
					
					if(null != j2.toString()){
						creditCardNumberMasked = j2.toString();
					}
				}else if(obj2 != null && obj2 instanceof String){
					creditCardNumberMasked = (String) obj2;
				}
			}
			if (so.hasProperty("bankRoutingNumberMasked")) {
				Object obj2 = so.getProperty("bankRoutingNumberMasked");
				if (obj2 != null
						&& obj2.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j2 = (SoapPrimitive) obj2;
					
					if(null != j2.toString()){
						bankRoutingNumberMasked = j2.toString();
					}
				}else if(obj2 != null && obj2 instanceof String){
					bankRoutingNumberMasked = (String) obj2;
				}
			}
			if (so.hasProperty("bankAccountNumberMasked")) {
				Object obj2 = so.getProperty("bankAccountNumberMasked");
				if (obj2 != null
						&& obj2.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive j2 = (SoapPrimitive) obj2;
					
					if(null != j2.toString()){
						bankAccountNumberMasked = j2.toString();
					}
				}else if(obj2 != null && obj2 instanceof String){
					bankAccountNumberMasked = (String) obj2;
				}
			}
			if (so.hasProperty("order")) {
				Object obj = so.getProperty("order");
				
				// The nested order is handed to the envelope to build as an OrderExType instead of
				// being parsed here.
				order = (OrderExType) __envelope.get(obj, OrderExType.class);
			}
			if (so.hasProperty("transId")) {
				Object obj2 = so.getProperty("transId");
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
		// With a parent count of 3, the indices run customerProfileId 3, customerPaymentProfileId
		// 4, customerShippingAddressId 5, the three masked strings 6 to 8, order 9 and transId 10.
		// Anything below 3 falls through to the parent.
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
			return creditCardNumberMasked;
		}
		if (propertyIndex == super.getPropertyCount() + 4) {
			return bankRoutingNumberMasked;
		}
		if (propertyIndex == super.getPropertyCount() + 5) {
			return bankAccountNumberMasked;
		}
		if (propertyIndex == super.getPropertyCount() + 6) {
			return order;
		}
		if (propertyIndex == super.getPropertyCount() + 7) {
			return transId;
		}
		return super.getProperty(propertyIndex);
	}

	public int getPropertyCount() {
		// Eight own properties. With a parent count of 3 this gives 11, so the valid indices are 0
		// to 10.
		return super.getPropertyCount() + 8;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {
		// Each branch sets the type, name and service namespace for one own index; an index that
		// matches no branch leaves info untouched here.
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
			info.name = "creditCardNumberMasked";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == super.getPropertyCount() + 4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "bankRoutingNumberMasked";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == super.getPropertyCount() + 5) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "bankAccountNumberMasked";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == super.getPropertyCount() + 6) {
			// Order is typed as OrderExType rather than a primitive class, matching the
			// envelope-built value that the constructor reads.
			info.type = OrderExType.class;
			info.name = "order";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == super.getPropertyCount() + 7) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "transId";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		// Runs for every index after the own branches, giving the parent its chance to describe
		// the lower indices.
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	public void setProperty(int index, Object value) {

	}
}
