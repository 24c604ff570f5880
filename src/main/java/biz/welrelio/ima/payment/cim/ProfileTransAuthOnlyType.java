/*
 * Auth-only profile transaction for the ksoap2 serializer. It adds no properties of its own, so
 * reading, indexing and property metadata all pass straight through to ProfileTransOrderType.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ProfileTransAuthOnlyType extends ProfileTransOrderType implements
		KvmSerializable,Serializable {

	private static final long serialVersionUID = -6933324462182419673L;

	public ProfileTransAuthOnlyType() {
		super();
	}

	public ProfileTransAuthOnlyType(AttributeContainer object,
			ExtendedSoapSerializationEnvelope __envelope) {
		super(object, __envelope);
	}

	public Object getProperty(int propertyIndex) {
		return super.getProperty(propertyIndex);
	}

	public int getPropertyCount() {
		// Adding zero keeps the index layout identical to the parent's, so every index maps to the
		// same field here as in ProfileTransOrderType.
		return super.getPropertyCount() + 0;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {
		super.getPropertyInfo(propertyIndex, arg1, info);
	}

	public void setProperty(int index, Object value) {

	}
}
