package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: GetCustomerShippingAddressResponseType
 * Only the result code and messages of this reply are read.
 */
public class GetCustomerShippingAddressResponseType extends ANetApiResponseType {

	private static final long serialVersionUID = 5534073408647913761L;

	public GetCustomerShippingAddressResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		// The base constructor does all the reading; this class only gives the reply its own type.
		super(inObj, __envelope);
	}
}
