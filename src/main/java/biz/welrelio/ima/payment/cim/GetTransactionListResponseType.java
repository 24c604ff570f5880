package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: GetTransactionListResponseType
 * Only the result code and messages of this reply are read.
 */
public class GetTransactionListResponseType extends ANetApiResponseType {

	private static final long serialVersionUID = -2220680249990819934L;

	public GetTransactionListResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		// The base constructor does all the reading; this class only gives the reply its own type.
		super(inObj, __envelope);
	}
}
