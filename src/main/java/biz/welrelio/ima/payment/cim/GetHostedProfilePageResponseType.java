package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: GetHostedProfilePageResponseType
 * Only the result code and messages of this reply are read.
 */
public class GetHostedProfilePageResponseType extends ANetApiResponseType {

	private static final long serialVersionUID = 3882774927069692713L;

	public GetHostedProfilePageResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		// The base constructor does all the reading; this class only gives the reply its own type.
		super(inObj, __envelope);
	}
}
