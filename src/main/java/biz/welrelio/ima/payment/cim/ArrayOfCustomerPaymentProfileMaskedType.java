package biz.welrelio.ima.payment.cim;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Class: ArrayOfCustomerPaymentProfileMaskedType
 * The masked payment profiles of a stored customer profile.
 * Each item is a child element named CustomerPaymentProfileMaskedType, read and written by index.
 */
public class ArrayOfCustomerPaymentProfileMaskedType extends Vector<CustomerPaymentProfileMaskedType> implements KvmSerializable {

	private static final long serialVersionUID = 2923185740123366215L;

	public ArrayOfCustomerPaymentProfileMaskedType() {
	}

	public ArrayOfCustomerPaymentProfileMaskedType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		int size = soapObject.getPropertyCount();
		for (int i0 = 0; i0 < size; i0++) {
			Object obj = soapObject.getProperty(i0);
			// A nil item is kept as null so the indexes stay those of the reply.
			add((CustomerPaymentProfileMaskedType) envelope.get(obj, CustomerPaymentProfileMaskedType.class));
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
		info.type = CustomerPaymentProfileMaskedType.class;
		info.name = "CustomerPaymentProfileMaskedType";
		info.namespace = "https://api.authorize.net/soap/v1/";
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
