/*
 * Result type for the delete-shipping-address call. It declares no fields of its own, so parsing,
 * property count and property metadata all come unchanged from ANetApiResponseType.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class DeleteCustomerShippingAddressResponseType extends ANetApiResponseType implements KvmSerializable, Serializable {
	public DeleteCustomerShippingAddressResponseType(){
	}
	
	/**
	 * All parsing of the incoming element is done by the base constructor.
	 */
	public DeleteCustomerShippingAddressResponseType(AttributeContainer inObj,ExtendedSoapSerializationEnvelope envelope) {
		super(inObj,envelope);
	}

	private static final long serialVersionUID = -3377645910719954924L;

	@Override
	public Object getProperty(int propertyIndex) {
		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount() {
		// Adds zero properties, so every index maps one-to-one onto the base type's properties.
		return super.getPropertyCount() + 0;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		super.getPropertyInfo(propertyIndex,arg1, info);
	}

	@Override
	public void setProperty(int index, Object arg1) {
		
	}
}
