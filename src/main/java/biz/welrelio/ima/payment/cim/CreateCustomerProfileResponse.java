/*
 * Wraps the single result element of a create-customer-profile SOAP reply for ksoap2. The parsing
 * constructor pulls the CreateCustomerProfileResult child out of an incoming SoapObject and has
 * the envelope convert it to a CreateCustomerProfileResponseType. The KvmSerializable methods
 * expose that one field at index 0 for serialization. setProperty ignores writes, so the field is
 * filled only by the constructor or by direct assignment.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CreateCustomerProfileResponse extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = -3026093141891963931L;
	public CreateCustomerProfileResponseType CreateCustomerProfileResult;
	
	public CreateCustomerProfileResponse() { 
    }
	
	/**
	 * A null input, or a reply without the result child, leaves CreateCustomerProfileResult null,
	 * so callers must check it before reading the profile data.
	 */
	public CreateCustomerProfileResponse(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("CreateCustomerProfileResult")) {
			Object j = (Object) soapObject.getProperty("CreateCustomerProfileResult");
			this.CreateCustomerProfileResult = (CreateCustomerProfileResponseType) envelope.get(j, CreateCustomerProfileResponseType.class);
		}
	}
	@Override
	public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
        	return this.CreateCustomerProfileResult;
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
            info.type = CreateCustomerProfileResponseType.class;
            info.name = "CreateCustomerProfileResult";
            info.namespace = "https://api.authorize.net/soap/v1/";
        } 
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		//Not implemented
	}

}
