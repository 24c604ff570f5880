package biz.welrelio.ima.payment.mercury;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Base of the token transaction requests. It has no properties of its own, so the subclasses'
 * indexes start at 0.
 */
public class HRRCreditTransactionBase extends AttributeContainer implements KvmSerializable {

	public HRRCreditTransactionBase() {
	}

	/**
	 * The constructor that the envelope's get looks up by its (Object, envelope) signature; this
	 * base reads nothing from the source.
	 */
	public HRRCreditTransactionBase(Object inObj, HRRExtendedSoapSerializationEnvelope envelope) {
	}

	@Override
	public Object getProperty(int propertyIndex) {
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Zero here, so a subclass's count is just its own fields.
		return 0;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
	}

	@Override
	public void setProperty(int propertyIndex, Object value) {
	}
}
