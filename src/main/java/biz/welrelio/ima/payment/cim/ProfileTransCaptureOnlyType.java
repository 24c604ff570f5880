package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: ProfileTransCaptureOnlyType
 * A capture-only profile transaction as the envelope builds it for that type name; it reads
 * what its parent reads.
 */
public class ProfileTransCaptureOnlyType extends ProfileTransOrderType {

	private static final long serialVersionUID = 5564978326205937410L;

	public ProfileTransCaptureOnlyType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		// The parent constructor does all the reading; this class only fixes the type that is
		// built.
		super(inObj, __envelope);
	}
}
