package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: ArrayOfMessagesTypeMessage
 * The result messages of a response.
 * Each item is a child element named MessagesTypeMessage, read and written by index.
 */
public class ArrayOfMessagesTypeMessage extends ArrayOfComplexType<MessagesTypeMessage> {

	private static final long serialVersionUID = 6120457703216554870L;

	public ArrayOfMessagesTypeMessage() {
		super(MessagesTypeMessage.class);
	}

	/**
	 * Messages keep the reply's order; a null reply gives no messages rather than an error.
	 */
	public ArrayOfMessagesTypeMessage(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		super(MessagesTypeMessage.class, inObj, envelope);
	}
}
