package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: CustomerAddressType
 * A billing or shipping address; the card nickname travels in firstName and the billing zip
 * code in zip.
 */
public class CustomerAddressType extends NameAndAddressType {

	private static final long serialVersionUID = -4137711680229463290L;

	/**
	 * Empty address to fill before sending; its fields and their order come from
	 * NameAndAddressType.
	 */
	public CustomerAddressType() {
		super();
	}

	public CustomerAddressType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		super(inObj, __envelope);
	}
}
