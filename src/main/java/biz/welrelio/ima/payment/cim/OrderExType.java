package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: OrderExType
 * The order of a profile transaction; the invoice number is the IOMS order id.
 */
public class OrderExType extends OrderType {

	private static final long serialVersionUID = -7286633349015417625L;

	public OrderExType() {
		super();
	}

	public OrderExType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope __envelope) {
		// The base constructor reads the invoice number; nothing more is read here.
		super(inObj, __envelope);
	}
}
