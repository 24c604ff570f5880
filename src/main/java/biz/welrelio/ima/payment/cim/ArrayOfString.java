package biz.welrelio.ima.payment.cim;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Class: ArrayOfString
 * A list of texts (such as the comma-separated validation direct responses), each a child element
 * named string, read and written by index.
 */
public class ArrayOfString extends Vector<String> implements KvmSerializable {

	private static final long serialVersionUID = 5192364417260985534L;

	public ArrayOfString() {
	}

	/**
	 * A nil item is kept as null so the indexes stay those of the reply.
	 */
	public ArrayOfString(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		int size = soapObject.getPropertyCount();
		for (int i0 = 0; i0 < size; i0++) {
			Object obj = soapObject.getProperty(i0);
			// Only exact SoapPrimitive instances are converted through toString; subclasses and
			// nested SoapObjects are skipped, and later items move to lower indexes.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				add(obj.toString());
			} else if (obj == null || obj instanceof String) {
				add((String) obj);
			}
		}
	}

	public Object getProperty(int propertyIndex) {
		return this.get(propertyIndex);
	}

	public int getPropertyCount() {
		return this.size();
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		// Each item is written as a string element in the API namespace, in list order.
		info.type = PropertyInfo.STRING_CLASS;
		info.name = "string";
		info.namespace = "https://api.authorize.net/soap/v1/";
	}

	/**
	 * Ignored; a list read from a reply is not changed by property index.
	 */
	public void setProperty(int arg0, Object arg1) {
	}
}
