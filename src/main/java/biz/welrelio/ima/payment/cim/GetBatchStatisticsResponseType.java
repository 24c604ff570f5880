package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: GetBatchStatisticsResponseType
 * Only the result code and messages of this reply are read.
 */
public class GetBatchStatisticsResponseType extends ANetApiResponseType {

	private static final long serialVersionUID = 25414106062926577L;

	public GetBatchStatisticsResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		// The base constructor does all the reading; this class only gives the reply its own type.
		super(inObj, __envelope);
	}
}
