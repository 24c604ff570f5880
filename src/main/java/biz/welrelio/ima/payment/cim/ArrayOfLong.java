package biz.welrelio.ima.payment.cim;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Class: ArrayOfLong
 * A list of ids, each a child element named long, read and written by index.
 */
public class ArrayOfLong extends Vector<Long> implements KvmSerializable {

	private static final long serialVersionUID = -3374128847301925510L;

	public ArrayOfLong() {
	}

	/**
	 * Text items are parsed with Long.valueOf, so a non-numeric item throws NumberFormatException;
	 * a nil item is kept as null.
	 */
	public ArrayOfLong(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		int size = soapObject.getPropertyCount();
		for (int i0 = 0; i0 < size; i0++) {
			Object obj = soapObject.getProperty(i0);
			// Exact class test: a subclass of SoapPrimitive fails it, and being no Long either, it
			// is dropped.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				add(Long.valueOf(obj.toString()));
			} else if (obj == null || obj instanceof Long) {
				add((Long) obj);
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
		// Each item is written as a long element in the API namespace, in list order.
		info.type = PropertyInfo.LONG_CLASS;
		info.name = "long";
		info.namespace = "https://api.authorize.net/soap/v1/";
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
