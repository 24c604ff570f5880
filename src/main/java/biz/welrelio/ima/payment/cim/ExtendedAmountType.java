package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Class: ExtendedAmountType
 * A tax, shipping or duty amount of a transaction; none of its elements is read.
 */
public class ExtendedAmountType extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 2467180938811295532L;

	/**
	 * The source is ignored, so the amount stays empty whatever the reply holds.
	 */
	public ExtendedAmountType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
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
