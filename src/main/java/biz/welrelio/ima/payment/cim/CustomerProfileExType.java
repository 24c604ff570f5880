package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: CustomerProfileExType
 * A stored customer profile; it adds no properties that this app reads to the base type.
 */
public class CustomerProfileExType extends CustomerProfileBaseType {

	private static final long serialVersionUID = 2851780395226318814L;

	public CustomerProfileExType() {
		super();
	}

	/**
	 * The base constructor reads everything, so a null source also gives an empty profile.
	 */
	public CustomerProfileExType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		super(inObj, __envelope);
	}
}
