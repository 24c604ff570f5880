/*
 * Holds the three string elements shared by customer profiles and maps them by index for ksoap2
 * serialization. The reading constructor copies each element it finds in a parsed SoapObject.
 * getProperty, getPropertyCount and getPropertyInfo together describe indexes 0 to 2 in a fixed
 * order, and subclasses add their own indexes after 2.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Class: CustomerProfileBaseType
 * The merchant's own customer id, a description and an email, at indexes 0 to 2; the profile
 * types add their properties after these.
 */
public class CustomerProfileBaseType extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = -6628115940627381049L;
	public String merchantCustomerId;
	public String description;
	public String email;

	public CustomerProfileBaseType() {
	}

	/**
	 * Fills the fields from a parsed SoapObject. A null source leaves all three fields null, and a
	 * source of any other AttributeContainer type throws ClassCastException at the cast.
	 */
	public CustomerProfileBaseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("merchantCustomerId")) {
			Object j = soapObject.getProperty("merchantCustomerId");
			// A value is taken only when it is exactly a SoapPrimitive or a String; any other
			// value, such as a nested SoapObject, leaves the field null.
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				if (j.toString() != null)
					this.merchantCustomerId = j.toString();
			} else if (j != null && j instanceof String) {
				this.merchantCustomerId = (String) j;
			}
		}
		if (soapObject.hasProperty("description")) {
			Object j = soapObject.getProperty("description");
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				if (j.toString() != null)
					this.description = j.toString();
			} else if (j != null && j instanceof String) {
				this.description = (String) j;
			}
		}
		if (soapObject.hasProperty("email")) {
			Object j = soapObject.getProperty("email");
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				if (j.toString() != null)
					this.email = j.toString();
			} else if (j != null && j instanceof String) {
				this.email = (String) j;
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		return propertyIndex == 0 ? this.merchantCustomerId : propertyIndex == 1 ? this.description : propertyIndex == 2 ? this.email : null;
	}

	public int getPropertyCount() {
		// Must stay in step with the index cases in getProperty and getPropertyInfo.
		return 3;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		// Indexes outside 0 to 2 leave info exactly as the caller passed it.
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "merchantCustomerId";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "description";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "email";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
	}

	/**
	 * Ignores writes by index, so the fields change only through the reading constructor or by
	 * direct assignment to the public fields.
	 */
	public void setProperty(int arg0, Object arg1) {
	}
}
