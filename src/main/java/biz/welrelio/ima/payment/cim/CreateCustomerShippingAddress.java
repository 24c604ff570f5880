/*
 * Models the request that adds a shipping address to an existing customer profile. It holds
 * merchant credentials, the target profile id and the address itself. The parsing constructor
 * fills these from a SoapObject, converting the two complex children through the envelope and
 * parsing the id from text. The KvmSerializable methods expose the fields in the fixed order
 * credentials, id, address at indexes 0 to 2. That order has to match between getProperty and
 * getPropertyInfo so that ksoap2 pairs each value with its element name.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CreateCustomerShippingAddress extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 9183419883550245941L;
	public MerchantAuthenticationType merchantAuthentication;
	/**
	 * Defaults to 0 so the id is never null when serialized, even if no id was set or parsed.
	 */
	public Long customerProfileId = Long.valueOf(0);	
	public CustomerAddressType address;
	
	public CreateCustomerShippingAddress() { 
    }
	
	public CreateCustomerShippingAddress(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		// A null input leaves the credentials and address null and the id at 0.
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("merchantAuthentication")) {
			Object j = (Object) soapObject.getProperty("merchantAuthentication");
			this.merchantAuthentication = (MerchantAuthenticationType) envelope.get(j, MerchantAuthenticationType.class);
		}
		if (soapObject.hasProperty("customerProfileId")) {
			Object j = (Object) soapObject.getProperty("customerProfileId");
			// The id comes either from a SoapPrimitive's text via Long.valueOf, where non-numeric
			// text throws NumberFormatException, or from a typed Long. Any other value keeps 0.
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j2 = (SoapPrimitive) j;	
				if (j2.toString() != null) {
					this.customerProfileId = Long.valueOf(j2.toString());
				}
			} else if (j != null && j instanceof Long) {
				this.customerProfileId = (Long) j;
			}
		}
		if (soapObject.hasProperty("address")) {
			Object j = (Object) soapObject.getProperty("address");
			this.address = (CustomerAddressType) envelope.get(j, CustomerAddressType.class);
		}
	}
	
	public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
        	return this.merchantAuthentication;
        } else if (propertyIndex == 1) {
        	return this.customerProfileId;
        } else if (propertyIndex == 2) {
        	return this.address;
        }     
        // Indexes outside 0 to 2 return null.
        return null;
	}

	public int getPropertyCount() {
		return 3;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {  
            info.type = MerchantAuthenticationType.class;
            info.name = "merchantAuthentication";
            info.namespace = "https://api.authorize.net/soap/v1/";
        } 
        if (propertyIndex == 1) {  
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "customerProfileId";
            info.namespace = "https://api.authorize.net/soap/v1/";
        } 
        if (propertyIndex == 2) {  
            info.type = CustomerAddressType.class;
            info.name = "address";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
	}

	public void setProperty(int arg0, Object arg1) {
		//Not implemented
	}

}
