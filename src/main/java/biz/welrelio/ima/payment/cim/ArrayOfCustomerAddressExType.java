package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: ArrayOfCustomerAddressExType
 * The stored shipping addresses of a customer profile.
 * Each item is a child element named CustomerAddressExType, read and written by index.
 */
public class ArrayOfCustomerAddressExType extends ArrayOfComplexType<CustomerAddressExType> {

	private static final long serialVersionUID = -6702345118840951239L;

	public ArrayOfCustomerAddressExType() {
		super(CustomerAddressExType.class);
	}

	/**
	 * The envelope turns each child into a CustomerAddressExType; a null reply leaves the list
	 * empty.
	 */
	public ArrayOfCustomerAddressExType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		super(CustomerAddressExType.class, inObj, envelope);
	}
}
