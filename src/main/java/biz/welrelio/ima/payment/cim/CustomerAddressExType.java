package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: CustomerAddressExType
 * A stored shipping address; it is read as its parent is.
 */
public class CustomerAddressExType extends CustomerAddressType {

	private static final long serialVersionUID = 3089215537062617334L;

	/**
	 * Reads the same fields as CustomerAddressType and adds none of its own.
	 */
	public CustomerAddressExType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		super(inObj, __envelope);
	}
}
