/*
 * Maps an order's invoice number as its single string property at index 0. The reading constructor
 * copies the number from a parsed SoapObject when present, and the index-based methods expose that
 * same one property to the serializer.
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
 * Class: OrderType
 * The order a transaction is for; only its invoice number is sent.
 */
public class OrderType extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 1473359046817202775L;
	public String invoiceNumber;

	public OrderType() {
	}

	/**
	 * A null source leaves invoiceNumber null; a source that is not a SoapObject throws
	 * ClassCastException.
	 */
	public OrderType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("invoiceNumber")) {
			Object j = soapObject.getProperty("invoiceNumber");
			// Only an exact SoapPrimitive or a String is copied; any other value leaves
			// invoiceNumber null.
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				if (j.toString() != null)
					this.invoiceNumber = j.toString();
			} else if (j != null && j instanceof String) {
				this.invoiceNumber = (String) j;
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		return propertyIndex == 0 ? this.invoiceNumber : null;
	}

	public int getPropertyCount() {
		return 1;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		// Any index other than 0 leaves info unchanged.
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "invoiceNumber";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
	}

	/**
	 * Ignores writes by index; set invoiceNumber directly.
	 */
	public void setProperty(int arg0, Object arg1) {
	}
}
