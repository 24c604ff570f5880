/*
 * Maps an order-bearing profile transaction between ksoap2 SOAP objects and Java fields: two
 * profile ids, an order and a card code, placed after the properties of ProfileTransAmountType.
 * The parsing constructor lets the parent read its part first, then copies each of its own
 * elements that is present. getProperty, getPropertyCount and getPropertyInfo share one index
 * layout (parent indices first, these four right after), so the three must change together.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ProfileTransOrderType extends ProfileTransAmountType implements
		KvmSerializable,Serializable {

	private static final long serialVersionUID = 8370316432943062494L;

	/**
	 * Defaults to 0 rather than null, so a missing element still leaves a number here.
	 */
	public Long customerProfileId = 0L;

	public Long customerPaymentProfileId = 0L;

	public OrderExType order;

	public String cardCode;

	public ProfileTransOrderType() {
		super();
	}

	public ProfileTransOrderType(AttributeContainer object,
			ExtendedSoapSerializationEnvelope __envelope) {
		super(object, __envelope);

		// GET CUST PROFILE ID
		if (object != null) {
			// Throws ClassCastException if the container is not a SoapObject, so callers must pass
			// the parsed SOAP object.
			SoapObject so = (SoapObject) object;
			
			if (so.hasProperty("customerProfileId")) {
				Object obj = so.getProperty("customerProfileId");
			
				// Only an exact SoapPrimitive matches here, and its text goes through
				// Long.valueOf, which throws NumberFormatException for non-numeric text; a value
				// of any other type but Long leaves the default 0.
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

			if (so.hasProperty("order")) {
				Object j = so.getProperty("order");
			
				// The nested order element is converted by the envelope into an OrderExType rather
				// than read field by field here.
				order = (OrderExType) __envelope.get(j, OrderExType.class);
			}

			if (so.hasProperty("cardCode")) {
				Object obj2 = so.getProperty("cardCode");
				
				if (obj2 != null
						&& obj2.getClass().equals(SoapPrimitive.class)) {
					
					SoapPrimitive j2 = (SoapPrimitive) obj2;
					if(null != j2.toString()){
						cardCode = j2.toString();
					}
				}else if(obj2 != null && obj2 instanceof String){
					cardCode = (String) obj2;
				}
			}
		}

	}

	public Object getProperty(int propertyIndex) {
		// Own fields start at the parent's count. With a parent count of 3, customerProfileId is
		// index 3 and cardCode is index 6, and lower indices fall through to the parent.
		if (propertyIndex == super.getPropertyCount() + 0) {
			return customerProfileId;
		}
		if (propertyIndex == super.getPropertyCount() + 1) {
			return customerPaymentProfileId;
		}
		if (propertyIndex == super.getPropertyCount() + 2) {
			return order;
		}
		if (propertyIndex == super.getPropertyCount() + 3) {
			return cardCode;
		}
		return super.getProperty(propertyIndex);
	}

	public int getPropertyCount() {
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
			info.type = OrderExType.class;
			info.name = "order";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == super.getPropertyCount() + 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "cardCode";
			info.namespace= "https://api.authorize.net/soap/v1/";
		}
		
		// Runs after this class's branches with the same index, leaving the parent to describe its
		// own lower indices.
		super.getPropertyInfo(propertyIndex, arg1, info);
	}


	public void setProperty(int index, Object value) {

	}

}
