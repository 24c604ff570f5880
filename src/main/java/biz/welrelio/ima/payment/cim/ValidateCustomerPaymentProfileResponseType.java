package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: ValidateCustomerPaymentProfileResponseType
 * Only the result code and messages of this reply are read.
 */
public class ValidateCustomerPaymentProfileResponseType extends ANetApiResponseType {

	private static final long serialVersionUID = 48731015804238735L;

	public ValidateCustomerPaymentProfileResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		// The base constructor does all the reading; this class only gives the reply its own type.
		super(inObj, __envelope);
	}
}
