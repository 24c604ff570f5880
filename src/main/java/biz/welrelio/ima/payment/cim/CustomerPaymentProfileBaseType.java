/*
 * Holds the fields shared by customer payment profiles: whether the customer is an individual or a
 * business, and the billing address. The parsing constructor reads both from a SoapObject, mapping
 * the type text to an enum and converting the address through the envelope. The KvmSerializable
 * methods expose them at indexes 0 and 1, with the enum sent as its text.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CustomerPaymentProfileBaseType extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 9147786348762450332L;
	/**
	 * Starts as individual so that index 0 always has text to send unless the caller sets null.
	 */
	public Enums.CustomerTypeEnum customerType = Enums.CustomerTypeEnum.individual;
	public CustomerAddressType billTo;
	
	public CustomerPaymentProfileBaseType() { 
    }
	
	public CustomerPaymentProfileBaseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		// A null input keeps the individual default and leaves billTo null.
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		
		if (soapObject.hasProperty("customerType")) {
			Object j = (Object) soapObject.getProperty("customerType");
			// The type is read from a SoapPrimitive's text through
			// Enums.CustomerTypeEnum.fromString, or taken as an enum directly. Other values leave
			// the default.
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j2 = (SoapPrimitive) j;	
				if (j2.toString() != null) {
					this.customerType = Enums.CustomerTypeEnum.fromString(j2.toString());
				}
			} else if (j != null && j instanceof Enums.CustomerTypeEnum) {
				this.customerType = (Enums.CustomerTypeEnum) j;
			}
		}
		
		if (soapObject.hasProperty("billTo")) {
			Object j = (Object) soapObject.getProperty("billTo");
			this.billTo = (CustomerAddressType) envelope.get(j, CustomerAddressType.class);
		}
	}
	
	public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
        	// toString needs a non-null customerType; null here throws NullPointerException during
        	// serialization.
        	return this.customerType.toString();
        } else if (propertyIndex == 1) {
        	return this.billTo;
        } 
        // Indexes other than 0 and 1 yield null.
        return null;
	}

	public int getPropertyCount() {
		return 2;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {  
        	info.type = PropertyInfo.STRING_CLASS;
            info.name = "customerType";
            info.namespace = "https://api.authorize.net/soap/v1/";
        } 
        if (propertyIndex == 1) {  
            info.type = CustomerAddressType.class;
            info.name = "billTo";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
	}

	public void setProperty(int arg0, Object arg1) {
		//Not implemented
	}

}
