/*
 * Carries descriptive customer data: an individual or business type, an id, an email, a driver's
 * license block and a tax id. The parsing constructor reads each element from a SoapObject when
 * present. It maps the type text to an enum, sends the license through the envelope, and takes the
 * rest as strings. The KvmSerializable methods expose the five fields at indexes 0 to 4, with the
 * enum written out as text. Every field except type stays null unless set or parsed.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CustomerDataType extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = -4073382525120724212L;
	/**
	 * Defaults to individual so that index 0 has a value to serialize when the caller or the reply
	 * supplies no type.
	 */
	public Enums.CustomerTypeEnum type = Enums.CustomerTypeEnum.individual;			
	public String id;
	public String email;
	public DriversLicenseType driversLicense;
	public String taxId;
	
	public CustomerDataType() { 
    }
	
	public CustomerDataType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		// A null input keeps type at individual and all other fields null.
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		
		if (soapObject.hasProperty("type")) {
			Object j = (Object) soapObject.getProperty("type");
			// The type comes either from a SoapPrimitive whose text is mapped by
			// Enums.CustomerTypeEnum.fromString, or from an enum value already. Any other value
			// keeps the current type.
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j2 = (SoapPrimitive) j;	
				if (j2.toString() != null) {
					this.type = Enums.CustomerTypeEnum.fromString(j2.toString());
				}
			} else if (j != null && j instanceof Enums.CustomerTypeEnum) {
				this.type = (Enums.CustomerTypeEnum) j;
			}
		}
	    
		if (soapObject.hasProperty("id")) {
			Object j = (Object) soapObject.getProperty("id");
			// The string fields follow one pattern. They take a SoapPrimitive's text or a plain
			// String, and a null or any other value type leaves them null.
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j2 = (SoapPrimitive) j;	
				if (j2.toString() != null) {
					this.id = j2.toString();
				}
			} else if (j != null && j instanceof String) {
				this.id = (String) j;
			}
		}
		
		if (soapObject.hasProperty("email")) {
			Object j = (Object) soapObject.getProperty("email");
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j2 = (SoapPrimitive) j;	
				if (j2.toString() != null) {
					this.email = j2.toString();
				}
			} else if (j != null && j instanceof String) {
				this.email = (String) j;
			}
		}
		
		if (soapObject.hasProperty("driversLicense")) {
			Object j = (Object) soapObject.getProperty("driversLicense");
			// The license is converted by the envelope into a DriversLicenseType rather than read
			// as text.
			this.driversLicense = (DriversLicenseType) envelope.get(j, DriversLicenseType.class);
		}
		if (soapObject.hasProperty("taxId")) {
			Object j = (Object) soapObject.getProperty("taxId");
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j2 = (SoapPrimitive) j;	
				if (j2.toString() != null) {
					this.taxId = j2.toString();
				}
			} else if (j != null && j instanceof String) {
				this.taxId = (String) j;
			}
		}
	}
	
	public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
        	// The enum is sent as its toString text, matching the STRING_CLASS declared for index
        	// 0. type must therefore be non-null whenever ksoap2 reads this property, or toString
        	// throws NullPointerException.
        	return this.type.toString();
        } else if (propertyIndex == 1) {
        	return this.id;
        } else if (propertyIndex == 2) {
        	return this.email;
        } else if (propertyIndex == 3) {
        	return this.driversLicense;
        } else if (propertyIndex == 4) {
        	return this.taxId;
        }     
        // Indexes outside 0 to 4 return null, matching the count of 5.
        return null;
	}

	public int getPropertyCount() {
		return 5;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {  
        	info.type = PropertyInfo.STRING_CLASS;
            info.name = "type";
            info.namespace = "https://api.authorize.net/soap/v1/";
        } 
        if (propertyIndex == 1) {  
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "id";
            info.namespace = "https://api.authorize.net/soap/v1/";
        } 
        if (propertyIndex == 2) {  
        	info.type = PropertyInfo.STRING_CLASS;
            info.name = "email";
            info.namespace = "https://api.authorize.net/soap/v1/";
        } 
        if (propertyIndex == 3) {  
        	info.type = DriversLicenseType.class;
            info.name = "driversLicense";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 4) {  
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "taxId";
            info.namespace = "https://api.authorize.net/soap/v1/";
        } 
	}

	public void setProperty(int arg0, Object arg1) {
		//Not implemented
	}

}
