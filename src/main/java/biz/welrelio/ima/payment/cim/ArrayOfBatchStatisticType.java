package biz.welrelio.ima.payment.cim;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Class: ArrayOfBatchStatisticType
 * The per-card-type statistics of a settled batch.
 * Each item is a child element named BatchStatisticType, read and written by index.
 */
public class ArrayOfBatchStatisticType extends Vector<BatchStatisticType> implements KvmSerializable {

	private static final long serialVersionUID = 8054311265897704321L;

	public ArrayOfBatchStatisticType() {
	}

	public ArrayOfBatchStatisticType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		int size = soapObject.getPropertyCount();
		for (int i0 = 0; i0 < size; i0++) {
			Object obj = soapObject.getProperty(i0);
			// A nil item is kept as null so the indexes stay those of the reply.
			add((BatchStatisticType) envelope.get(obj, BatchStatisticType.class));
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
		info.type = BatchStatisticType.class;
		info.name = "BatchStatisticType";
		info.namespace = "https://api.authorize.net/soap/v1/";
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
