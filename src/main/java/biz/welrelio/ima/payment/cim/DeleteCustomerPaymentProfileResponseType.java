/*
 * Response to deleting a customer payment profile that adds no fields of its own. Construction,
 * property values, count and descriptions all pass straight to ANetApiResponseType, so its SOAP
 * shape is exactly that of the base response.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Class: DeleteCustomerPaymentProfileResponseType
 * Response to deleting a customer payment profile.
 */

public class DeleteCustomerPaymentProfileResponseType extends ANetApiResponseType implements KvmSerializable,Serializable {
	private static final long serialVersionUID = -8379907406808998696L;

	public DeleteCustomerPaymentProfileResponseType() {
	}

	public DeleteCustomerPaymentProfileResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		super(inObj, __envelope);

	}

	@Override
	public Object getProperty(int arg0) {
		return  super.getProperty(arg0);
	}
	@Override
	public int getPropertyCount() {
		// Adding zero keeps the count equal to the base, so every index is handled by the
		// superclass.
		return  super.getPropertyCount()  + 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		super.getPropertyInfo(index, arg1, info);
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}
}
