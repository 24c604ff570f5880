package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: GetCustomerProfileIdsResponseType
 * Only the result code and messages of this reply are read.
 */
public class GetCustomerProfileIdsResponseType extends ANetApiResponseType {

	private static final long serialVersionUID = -2546812300465714958L;

	public GetCustomerProfileIdsResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		// The base constructor does all the reading; this class only gives the reply its own type.
		super(inObj, __envelope);
	}
}
