/*
 * Empty request mapping: both constructors keep nothing, the property count is zero, and every
 * accessor returns null or does nothing, so an instance serializes as an element with no children.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Class: GetBatchStatisticsRequestType
 * The request of a batch statistics call; this app sends none.
 */
public class GetBatchStatisticsRequestType extends AttributeContainer implements KvmSerializable, Serializable {

	private static final long serialVersionUID = 4412260957783018830L;

	public GetBatchStatisticsRequestType() {
	}

	/**
	 * The parsed source and the envelope are ignored, so an instance read this way is the same as
	 * one made with the no-arg constructor.
	 */
	public GetBatchStatisticsRequestType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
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
