/*
 * Keeps the settings in reply order and lets ksoap2 serialize them by index through the
 * KvmSerializable methods; no item is turned into a typed setting object.
 */
package biz.welrelio.ima.payment.cim;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Class: ArrayOfSettingType
 * The settings of a hosted profile page request. The items (child elements named SettingType) are kept as parsed, by index.
 */
public class ArrayOfSettingType extends Vector<Object> implements KvmSerializable {

	private static final long serialVersionUID = 7713390142285106911L;

	public ArrayOfSettingType() {
	}

	/**
	 * With no container the list stays empty; each child, null included, is appended unchanged, so
	 * the reply order is kept.
	 */
	public ArrayOfSettingType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		for (int i0 = 0; i0 < soapObject.getPropertyCount(); i0++) {
			add(soapObject.getProperty(i0));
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
		// The index is not consulted: every item is described as a SettingType element in the
		// gateway namespace.
		info.type = SoapObject.class;
		info.name = "SettingType";
		info.namespace = "https://api.authorize.net/soap/v1/";
	}

	/**
	 * Values passed here are dropped; items enter only through the constructor or Vector's own
	 * methods.
	 */
	public void setProperty(int arg0, Object arg1) {
	}
}
