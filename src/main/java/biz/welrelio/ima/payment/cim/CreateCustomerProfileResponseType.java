/*
 * Holds the body of a create-customer-profile reply: the new profile id, lists of payment profile
 * ids and shipping address ids, and validation responses, layered on the common fields handled by
 * ANetApiResponseType. The parsing constructor first lets the superclass consume its part of the
 * SoapObject, then fills the four fields here. For ksoap2 these four fields are appended after the
 * superclass properties. Every local index is therefore offset by super.getPropertyCount(), and
 * lower indexes are forwarded to the superclass.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CreateCustomerProfileResponseType extends ANetApiResponseType implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 1015821981842825027L;
	/**
	 * Defaults of 0 and empty lists keep these fields non-null when the reply lacks the matching
	 * element.
	 */
	public Long customerProfileId = Long.valueOf(0);
	public ArrayOfLong customerPaymentProfileIdList = new ArrayOfLong();
	public ArrayOfLong customerShippingAddressIdList = new ArrayOfLong();
	public ArrayOfString validationDirectResponseList = new ArrayOfString();
	
	public CreateCustomerProfileResponseType() {				
	}
	
	public CreateCustomerProfileResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		super(inObj, envelope);
		
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("customerProfileId")) {
			Object j = (Object) soapObject.getProperty("customerProfileId");
			// The id is read either from a SoapPrimitive's text, parsed by Long.valueOf so that
			// non-numeric text throws NumberFormatException, or from an already typed Long. Any
			// other value keeps the default 0.
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j2 = (SoapPrimitive) j;	
				if (j2.toString() != null) {
					this.customerProfileId = Long.valueOf(j2.toString());
				}
			} else if (j != null && j instanceof Long) {
				this.customerProfileId = (Long) j;
			}
		}
		
		if (soapObject.hasProperty("customerPaymentProfileIdList")) {
			Object j = (Object) soapObject.getProperty("customerPaymentProfileIdList");
			// A null child passes the cast and is handed to ArrayOfLong unchanged. A present
			// element always replaces the default empty list.
			this.customerPaymentProfileIdList = new ArrayOfLong((AttributeContainer) j, envelope);	
		}
		
		if (soapObject.hasProperty("customerShippingAddressIdList")) {
			Object j = (Object) soapObject.getProperty("customerShippingAddressIdList");
			this.customerShippingAddressIdList = new ArrayOfLong((AttributeContainer) j, envelope);	
		}
		
		if (soapObject.hasProperty("validationDirectResponseList")) {
			Object j = (Object) soapObject.getProperty("validationDirectResponseList");
			this.validationDirectResponseList = new ArrayOfString((AttributeContainer) j, envelope);	
		}
	}

	public Object getProperty(int propertyIndex) {
		// Example: if the superclass reports 3 properties, indexes 3 to 6 map to the four fields
		// here, and indexes 0 to 2 fall through to super.getProperty.
		int pos = super.getPropertyCount();
        if (propertyIndex == pos + 0) {
        	return this.customerProfileId;
        } else if (propertyIndex == pos + 1) {
        	return this.customerPaymentProfileIdList;
        } else if (propertyIndex == pos + 2) {
        	return this.customerShippingAddressIdList;
        } else if (propertyIndex == pos + 3) {
        	return this.validationDirectResponseList;
        }     
        return super.getProperty(propertyIndex);		
	}

	public int getPropertyCount() {
		int pos = super.getPropertyCount();
		// The count must match the four branches in getProperty and getPropertyInfo, or ksoap2
		// will skip fields or ask for indexes with no data.
		return pos + 4;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		int pos = super.getPropertyCount();
		if (propertyIndex == pos + 0) {  
        	info.type = PropertyInfo.LONG_CLASS;
            info.name = "customerProfileId";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
		if (propertyIndex == pos + 1) {  
        	// The id and response lists are declared as VECTOR_CLASS, while the profile id is
        	// declared as a single long.
        	info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "customerPaymentProfileIdList";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
		if (propertyIndex == pos + 2) { 
        	info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "customerShippingAddressIdList";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }    
		if (propertyIndex == pos + 3) { 
        	info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "validationDirectResponseList";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
		// The superclass is called for every index after the local branches. It must leave indexes
		// outside its own range untouched for the entries set above to survive.
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	public void setProperty(int arg0, Object arg1) {
		//Not implemented
	}

}
