package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: ArrayOfCustomerPaymentProfileType
 * The payment profiles of a customer profile.
 * Each item is a child element named CustomerPaymentProfileType, read and written by index.
 */
public class ArrayOfCustomerPaymentProfileType extends ArrayOfComplexType<CustomerPaymentProfileType> {

	private static final long serialVersionUID = -1874410320815527764L;

	/**
	 * Empty list, filled with add and written out as CustomerPaymentProfileType children in list
	 * order.
	 */
	public ArrayOfCustomerPaymentProfileType() {
		super(CustomerPaymentProfileType.class);
	}

	public ArrayOfCustomerPaymentProfileType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		super(CustomerPaymentProfileType.class, inObj, envelope);
	}
}
