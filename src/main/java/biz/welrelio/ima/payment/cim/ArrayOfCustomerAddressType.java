package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: ArrayOfCustomerAddressType
 * The shipping addresses of a customer profile.
 * Each item is a child element named CustomerAddressType, read and written by index.
 */
public class ArrayOfCustomerAddressType extends ArrayOfComplexType<CustomerAddressType> {

	private static final long serialVersionUID = 4470918824733016122L;

	/**
	 * Empty list, filled with add and written out as CustomerAddressType children.
	 */
	public ArrayOfCustomerAddressType() {
		super(CustomerAddressType.class);
	}

	public ArrayOfCustomerAddressType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		super(CustomerAddressType.class, inObj, envelope);
	}
}
