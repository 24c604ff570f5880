package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: ARBCreateSubscriptionResponseType
 * Only the result code and messages of this reply are read.
 */
public class ARBCreateSubscriptionResponseType extends ANetApiResponseType {

	private static final long serialVersionUID = 1007755539043740377L;

	/**
	 * Reads nothing of its own; ANetApiResponseType takes the result code and messages.
	 */
	public ARBCreateSubscriptionResponseType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		super(inObj, __envelope);
	}
}
