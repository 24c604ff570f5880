package biz.welrelio.ima.payment.cim;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Class: ArrayOfCustomerPaymentProfileType
 * The payment profiles of a customer profile.
 * Each item is a child element named CustomerPaymentProfileType, read and written by index.
 */
public class ArrayOfCustomerPaymentProfileType extends Vector<CustomerPaymentProfileType> implements KvmSerializable {

	private static final long serialVersionUID = -1874410320815527764L;

	public ArrayOfCustomerPaymentProfileType() {
	}

	public ArrayOfCustomerPaymentProfileType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		int size = soapObject.getPropertyCount();
		for (int i0 = 0; i0 < size; i0++) {
			Object obj = soapObject.getProperty(i0);
			// A nil item is kept as null so the indexes stay those of the reply.
			add((CustomerPaymentProfileType) envelope.get(obj, CustomerPaymentProfileType.class));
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
		info.type = CustomerPaymentProfileType.class;
		info.name = "CustomerPaymentProfileType";
		info.namespace = "https://api.authorize.net/soap/v1/";
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
