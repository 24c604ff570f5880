/*
 * Holds the three card fields and serializes them for ksoap2 at fixed indexes 0, 1 and 2 in the
 * order number, expiration date, code; the constructor fills whichever of them a reply holds.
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
 * Class: CreditCardType
 * A full card as sent to create a payment profile: number, expiration date and security code.
 */
public class CreditCardType extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 6605392618047737201L;
	public String cardNumber;
	public String expirationDate;
	public String cardCode;

	public CreditCardType() {
	}

	/**
	 * A null container leaves all three fields null.
	 */
	public CreditCardType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		// Each field is read on its own, so a reply with only some of the elements fills just
		// those and leaves the rest null.
		if (soapObject.hasProperty("cardNumber")) {
			Object j = soapObject.getProperty("cardNumber");
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				if (j.toString() != null)
					this.cardNumber = j.toString();
			} else if (j != null && j instanceof String) {
				this.cardNumber = (String) j;
			}
		}
		if (soapObject.hasProperty("expirationDate")) {
			Object j = soapObject.getProperty("expirationDate");
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				if (j.toString() != null)
					this.expirationDate = j.toString();
			} else if (j != null && j instanceof String) {
				this.expirationDate = (String) j;
			}
		}
		if (soapObject.hasProperty("cardCode")) {
			Object j = soapObject.getProperty("cardCode");
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				if (j.toString() != null)
					this.cardCode = j.toString();
			} else if (j != null && j instanceof String) {
				this.cardCode = (String) j;
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		// This order must match getPropertyInfo and getPropertyCount; changing it here alone would
		// send a value under the wrong element name.
		return propertyIndex == 0 ? this.cardNumber : propertyIndex == 1 ? this.expirationDate : propertyIndex == 2 ? this.cardCode : null;
	}

	public int getPropertyCount() {
		// Fixed at 3, so ksoap2 asks for exactly indexes 0 to 2 when writing.
		return 3;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		// An index outside 0 to 2 matches no branch and leaves info unchanged.
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "cardNumber";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "expirationDate";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		if (propertyIndex == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "cardCode";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
	}

	/**
	 * Assignments through ksoap2 are dropped; the public fields are set directly instead.
	 */
	public void setProperty(int arg0, Object arg1) {
	}
}
