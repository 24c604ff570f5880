package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: CreateCustomerShippingAddressResponseType
 * Only the result code and messages of this reply are read.
 */
public class CreateCustomerShippingAddressResponseType extends ANetApiResponseType {

	private static final long serialVersionUID = 2345180780898752776L;

	/**
	 * Reads nothing of its own; the result code and messages come from ANetApiResponseType.
	 */
	public CreateCustomerShippingAddressResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		super(inObj, __envelope);
	}
}
