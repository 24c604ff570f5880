package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: GetSettledBatchListResponseType
 * Only the result code and messages of this reply are read.
 */
public class GetSettledBatchListResponseType extends ANetApiResponseType {

	private static final long serialVersionUID = -8188754448778416734L;

	public GetSettledBatchListResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		// The base constructor does all the reading; this class only gives the reply its own type.
		super(inObj, __envelope);
	}
}
