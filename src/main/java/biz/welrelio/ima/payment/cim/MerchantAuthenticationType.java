/*
 * Maps the merchant's login name and transaction key, as two string properties at indexes 0 and 1,
 * between Java fields and ksoap2 serialization. The reading constructor copies each element
 * present in a parsed SoapObject. getPropertyCount, getProperty and getPropertyInfo describe the
 * same two indexes, so the serializer writes name before transactionKey.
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
 * Class: MerchantAuthenticationType
 * The API login name and transaction key sent with every request, at indexes 0 and 1.
 */
public class MerchantAuthenticationType extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 3418526718374491203L;
	public String name;
	public String transactionKey;

	public MerchantAuthenticationType() {
	}

	/**
	 * A null source leaves both fields null, and a source that is not a SoapObject throws
	 * ClassCastException at the cast.
	 */
	public MerchantAuthenticationType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("name")) {
			Object j = soapObject.getProperty("name");
			// The value is taken only when it is exactly a SoapPrimitive or a String; any other
			// value leaves the field null.
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				if (j.toString() != null)
					this.name = j.toString();
			} else if (j != null && j instanceof String) {
				this.name = (String) j;
			}
		}
		if (soapObject.hasProperty("transactionKey")) {
			Object j = soapObject.getProperty("transactionKey");
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				if (j.toString() != null)
					this.transactionKey = j.toString();
			} else if (j != null && j instanceof String) {
				this.transactionKey = (String) j;
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		// Index 0 gives name and index 1 gives transactionKey; any other index gives null.
		return propertyIndex == 0 ? this.name : propertyIndex == 1 ? this.transactionKey : null;
	}

	public int getPropertyCount() {
		return 2;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "name";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		// Indexes other than 0 and 1 leave info unchanged.
		if (propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "transactionKey";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
	}

	/**
	 * Ignores writes by index; set the public fields directly instead.
	 */
	public void setProperty(int arg0, Object arg1) {
	}
}
