/*
 * Empty request mapping: neither constructor keeps any state, zero properties are declared,
 * getProperty returns null for every index, and getPropertyInfo and setProperty do nothing, so an
 * instance serializes as an element with no child elements.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Class: GetUnsettledTransactionListRequestType
 * The request of an unsettled transaction list call; this app sends none.
 */
public class GetUnsettledTransactionListRequestType extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 6669105131276841517L;

	public GetUnsettledTransactionListRequestType() {
	}

	/**
	 * Both arguments are discarded, so an instance built here matches one made with the no-arg
	 * constructor.
	 */
	public GetUnsettledTransactionListRequestType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
	}

	public Object getProperty(int propertyIndex) {
		return null;
	}

	public int getPropertyCount() {
		return 0;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
