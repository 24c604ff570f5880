/*
 * Models the request that runs a transaction against a stored customer profile. It carries
 * merchant credentials, the transaction details and a free-text options string. The parsing
 * constructor builds it from a SoapObject, converting the two complex children through the
 * envelope and reading extraOptions as text. The KvmSerializable methods expose the same three
 * fields at indexes 0, 1 and 2 so ksoap2 can write them out. The index order in getProperty and
 * getPropertyInfo must stay in step, because ksoap2 pairs each value with the name and type given
 * for the same index.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CreateCustomerProfileTransaction extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 5320330966401574698L;
	public MerchantAuthenticationType merchantAuthentication;
	public ProfileTransactionType transaction;
	public String extraOptions;
	
	public CreateCustomerProfileTransaction() { 
    }
	
	public CreateCustomerProfileTransaction(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		// A null input produces an instance with every field null.
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("merchantAuthentication")) {
			Object j = (Object) soapObject.getProperty("merchantAuthentication");
			this.merchantAuthentication = (MerchantAuthenticationType) envelope.get(j, MerchantAuthenticationType.class);
		}
		if (soapObject.hasProperty("transaction")) {
			Object j = (Object) soapObject.getProperty("transaction");
			this.transaction = (ProfileTransactionType) envelope.get(j, ProfileTransactionType.class);
		}
		if (soapObject.hasProperty("extraOptions")) {
			Object j = (Object) soapObject.getProperty("extraOptions");
			// extraOptions is taken from a SoapPrimitive's text or from a plain String. A null or
			// any other value type leaves the field null.
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j2 = (SoapPrimitive) j;	
				if (j2.toString() != null) {
					this.extraOptions = j2.toString();
				}
			} else if (j != null && j instanceof String) {
				this.extraOptions = (String) j;
			}
		}
	}
	
	public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
        	return this.merchantAuthentication;
        } else if (propertyIndex == 1) {
        	return this.transaction;
        } else if (propertyIndex == 2) {
        	return this.extraOptions;
        }     
        // Indexes outside 0 to 2 return null, matching the count of 3 below.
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
            info.type = ProfileTransactionType.class;
            info.name = "transaction";
            info.namespace = "https://api.authorize.net/soap/v1/";
        } 
        // The options are sent as plain text, so any structure inside them is up to the caller to
        // encode.
        if (propertyIndex == 2) {  
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "extraOptions";
            info.namespace = "https://api.authorize.net/soap/v1/";
        } 
	}

	public void setProperty(int arg0, Object arg1) {
		//Not implemented
	}

}
