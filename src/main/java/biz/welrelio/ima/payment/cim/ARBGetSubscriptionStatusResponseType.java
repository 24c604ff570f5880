package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: ARBGetSubscriptionStatusResponseType
 * Only the result code and messages of this reply are read.
 */
public class ARBGetSubscriptionStatusResponseType extends ANetApiResponseType {

	private static final long serialVersionUID = 4397510874299184287L;

	/**
	 * Adds no fields; the status reply is read only through ANetApiResponseType.
	 */
	public ARBGetSubscriptionStatusResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		super(inObj, __envelope);
	}
}
