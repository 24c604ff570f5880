/*
 * Maps a single property, cardNumber, both ways for ksoap2: the constructor reads it from a reply
 * and index 0 exposes it when writing.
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
 * Class: CreditCardMaskedType
 * A stored card as the gateway returns it; the number is masked, such as XXXX1111.
 */
public class CreditCardMaskedType extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = -2148837720601659153L;
	/**
	 * Left null when the reply has no cardNumber, or when it is nil or of another type.
	 */
	public String cardNumber;

	public CreditCardMaskedType() {
	}

	/**
	 * A null container gives an object whose cardNumber is null.
	 */
	public CreditCardMaskedType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("cardNumber")) {
			Object j = soapObject.getProperty("cardNumber");
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				if (j.toString() != null)
					this.cardNumber = j.toString();
			} else if (j != null && j instanceof String) {
				this.cardNumber = (String) j;
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		// Only index 0 is used; any other index yields null rather than throwing.
		return propertyIndex == 0 ? this.cardNumber : null;
	}

	public int getPropertyCount() {
		return 1;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		// For any other index info is left as it was passed in.
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "cardNumber";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
