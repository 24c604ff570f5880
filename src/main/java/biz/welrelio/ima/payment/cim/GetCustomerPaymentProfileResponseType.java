package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: GetCustomerPaymentProfileResponseType
 * Only the result code and messages of this reply are read.
 */
public class GetCustomerPaymentProfileResponseType extends ANetApiResponseType {

	private static final long serialVersionUID = -3675440777545732077L;

	public GetCustomerPaymentProfileResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		// The base constructor does all the reading; this class only gives the reply its own type.
		super(inObj, __envelope);
	}
}
