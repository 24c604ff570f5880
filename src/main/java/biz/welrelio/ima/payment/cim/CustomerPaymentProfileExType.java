package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: CustomerPaymentProfileExType
 * A payment profile as the envelope builds it for that type name; it reads what its parent reads.
 */
public class CustomerPaymentProfileExType extends CustomerPaymentProfileType {

	private static final long serialVersionUID = -1190624370985834226L;

	/**
	 * Adds no fields; it reads only what CustomerPaymentProfileType reads.
	 */
	public CustomerPaymentProfileExType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		super(inObj, __envelope);
	}
}
