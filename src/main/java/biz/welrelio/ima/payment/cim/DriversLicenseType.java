package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Class: DriversLicenseType
 * A driver's license of a customer; this app sends none and reads none of its elements.
 */
public class DriversLicenseType extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 8831203649957261043L;

	/**
	 * The source is ignored, so this object stays empty whatever the reply holds.
	 */
	public DriversLicenseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
	}

	public Object getProperty(int propertyIndex) {
		return null;
	}

	public int getPropertyCount() {
		// A count of 0 means no child elements are written for it.
		return 0;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
