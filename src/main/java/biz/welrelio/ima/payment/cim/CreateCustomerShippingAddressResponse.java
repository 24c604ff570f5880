/*
 * Wraps the single result element of a create-customer-shipping-address SOAP reply for ksoap2. The
 * parsing constructor reads the CreateCustomerShippingAddressResult child of an incoming
 * SoapObject and has the envelope convert it into a CreateCustomerShippingAddressResponseType. The
 * KvmSerializable methods expose that one field at index 0. setProperty ignores writes.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CreateCustomerShippingAddressResponse extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 1332297611886789537L;
	public CreateCustomerShippingAddressResponseType CreateCustomerShippingAddressResult;
	
	public CreateCustomerShippingAddressResponse() { 
    }
	
	public CreateCustomerShippingAddressResponse(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		// A null input, or a reply lacking the result child, leaves the result null, which callers
		// must check.
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("CreateCustomerShippingAddressResult")) {
			Object j = (Object) soapObject.getProperty("CreateCustomerShippingAddressResult");
			this.CreateCustomerShippingAddressResult = (CreateCustomerShippingAddressResponseType) envelope.get(j, CreateCustomerShippingAddressResponseType.class);
		}
	}
	@Override
	public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
        	return this.CreateCustomerShippingAddressResult;
        }     
        return null;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {  
            info.type = CreateCustomerShippingAddressResponseType.class;
            info.name = "CreateCustomerShippingAddressResult";
            info.namespace = "https://api.authorize.net/soap/v1/";
        } 
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		//Not implemented
	}

}
