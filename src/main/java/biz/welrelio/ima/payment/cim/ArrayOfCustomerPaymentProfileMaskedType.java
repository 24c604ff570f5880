package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: ArrayOfCustomerPaymentProfileMaskedType
 * The masked payment profiles of a stored customer profile.
 * Each item is a child element named CustomerPaymentProfileMaskedType, read and written by index.
 */
public class ArrayOfCustomerPaymentProfileMaskedType extends ArrayOfComplexType<CustomerPaymentProfileMaskedType> {

	private static final long serialVersionUID = 2923185740123366215L;

	public ArrayOfCustomerPaymentProfileMaskedType() {
		super(CustomerPaymentProfileMaskedType.class);
	}

	/**
	 * The envelope turns each child into a CustomerPaymentProfileMaskedType; a nil child stays
	 * null at its index, so check items before use.
	 */
	public ArrayOfCustomerPaymentProfileMaskedType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		super(CustomerPaymentProfileMaskedType.class, inObj, envelope);
	}
}
