/*
 * Maps the transaction amount as a single property at index 0, held as BigDecimal but exchanged
 * with the serializer as decimal text. The reading constructor parses a SoapPrimitive's text into
 * BigDecimal or takes a BigDecimal as it is. getPropertyInfo declares the property as a string, so
 * that text goes out unchanged.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Class: ProfileTransAmountType
 * The amount of a profile transaction at index 0; the transaction types add their properties
 * after it.
 */
public class ProfileTransAmountType extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 903611784023351446L;
	/**
	 * Starts at zero, so an amount missing from the source stays 0 rather than null.
	 */
	public BigDecimal amount = BigDecimal.ZERO;

	public ProfileTransAmountType() {
	}

	public ProfileTransAmountType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("amount")) {
			Object j = soapObject.getProperty("amount");
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				// new BigDecimal throws NumberFormatException on text that is not a plain decimal
				// number, such as "12,50".
				if (j.toString() != null)
					this.amount = new BigDecimal(j.toString());
			} else if (j != null && j instanceof BigDecimal) {
				this.amount = (BigDecimal) j;
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		// The amount goes out as its decimal text, such as "12.5".
		if (propertyIndex == 0 && this.amount != null)
			return this.amount.toString();
		return null;
	}

	public int getPropertyCount() {
		return 1;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		// Any index other than 0 leaves info unchanged.
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "amount";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
