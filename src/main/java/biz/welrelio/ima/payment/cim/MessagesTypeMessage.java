/*
 * Maps one response message, a code and a text, as string properties at indexes 0 and 1. The
 * reading constructor copies each element present in a parsed SoapObject. The three index-based
 * methods describe the same two indexes in that order, so any new property must be added to all
 * three together.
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
 * Class: MessagesTypeMessage
 * One result message of a response: its code (for example "I00001" or "E00039") and its text.
 */
public class MessagesTypeMessage extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = -2871203619948157402L;
	public String code;
	public String text;

	public MessagesTypeMessage() {
	}

	/**
	 * A null source leaves code and text null, and a source that is not a SoapObject throws
	 * ClassCastException at the cast.
	 */
	public MessagesTypeMessage(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("code")) {
			Object j = soapObject.getProperty("code");
			// Only an exact SoapPrimitive or a String is copied; any other kind of value, such as
			// a nested SoapObject, leaves the field null.
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				if (j.toString() != null)
					this.code = j.toString();
			} else if (j != null && j instanceof String) {
				this.code = (String) j;
			}
		}
		if (soapObject.hasProperty("text")) {
			Object j = soapObject.getProperty("text");
			if (j != null && j.getClass().equals(SoapPrimitive.class)) {
				if (j.toString() != null)
					this.text = j.toString();
			} else if (j != null && j instanceof String) {
				this.text = (String) j;
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		// Index 0 gives code and index 1 gives text; any other index gives null.
		return propertyIndex == 0 ? this.code : propertyIndex == 1 ? this.text : null;
	}

	public int getPropertyCount() {
		return 2;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "code";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
		// An index other than 0 or 1 matches neither case, so info keeps whatever the caller set.
		if (propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "text";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
	}

	/**
	 * Ignores writes by index, so the fields change only through the reading constructor or by
	 * direct assignment.
	 */
	public void setProperty(int arg0, Object arg1) {
	}
}
