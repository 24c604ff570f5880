/*
 * Wraps the single result element of a create-customer-profile-transaction SOAP reply for ksoap2.
 * The parsing constructor reads the CreateCustomerProfileTransactionResult child of an incoming
 * SoapObject and has the envelope turn it into a CreateCustomerProfileTransactionResponseType. The
 * KvmSerializable methods expose that field as the only property, at index 0. setProperty ignores
 * writes.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class CreateCustomerProfileTransactionResponse extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 1782234251094486914L;
	public CreateCustomerProfileTransactionResponseType CreateCustomerProfileTransactionResult;
	
	public CreateCustomerProfileTransactionResponse() { 
    }
	
	public CreateCustomerProfileTransactionResponse(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		// A null input, or a reply without the result child, leaves the result field null, so
		// callers must check it before use.
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("CreateCustomerProfileTransactionResult")) {
			Object j = (Object) soapObject.getProperty("CreateCustomerProfileTransactionResult");
			this.CreateCustomerProfileTransactionResult = (CreateCustomerProfileTransactionResponseType) envelope.get(j, CreateCustomerProfileTransactionResponseType.class);
		}
	}
	@Override
	public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
        	return this.CreateCustomerProfileTransactionResult;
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
            info.type = CreateCustomerProfileTransactionResponseType.class;
            info.name = "CreateCustomerProfileTransactionResult";
            info.namespace = "https://api.authorize.net/soap/v1/";
        } 
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		//Not implemented
	}

}
