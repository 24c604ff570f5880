package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: GetTransactionDetailsResponseType
 * Only the result code and messages of this reply are read.
 */
public class GetTransactionDetailsResponseType extends ANetApiResponseType {

	private static final long serialVersionUID = 3764111719141227624L;

	public GetTransactionDetailsResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		// The base constructor does all the reading; this class only gives the reply its own type.
		super(inObj, __envelope);
	}
}
