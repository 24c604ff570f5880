package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: GetUnsettledTransactionListResponseType
 * Only the result code and messages of this reply are read.
 */
public class GetUnsettledTransactionListResponseType extends ANetApiResponseType {

	private static final long serialVersionUID = -5736427004199565648L;

	public GetUnsettledTransactionListResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		// The base constructor does all the reading; this class only gives the reply its own type.
		super(inObj, __envelope);
	}
}
