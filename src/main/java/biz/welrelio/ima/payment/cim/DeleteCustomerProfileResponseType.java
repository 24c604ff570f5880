/*
 * Result of deleting a customer profile that carries only what ANetApiResponseType holds. Each
 * method passes straight to the superclass, so the reply is read and written exactly as the base
 * response.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Class: DeleteCustomerProfileResponseType
 */

public class DeleteCustomerProfileResponseType extends ANetApiResponseType implements KvmSerializable,Serializable {
	private static final long serialVersionUID = -8461274995162614442L;

	public DeleteCustomerProfileResponseType() {
	}

	public DeleteCustomerProfileResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		super(inObj, __envelope);

	}

	@Override
		public Object getProperty(int arg0) {
		return  super.getProperty(arg0);
	}
	@Override
	public int getPropertyCount() {
		// With no added fields the count is the base count, so each index belongs to the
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
