package biz.welrelio.ima.payment.cim;

import org.ksoap2.serialization.AttributeContainer;

/**
 * Class: ArrayOfBatchStatisticType
 * The per-card-type statistics of a settled batch.
 * Each item is a child element named BatchStatisticType, read and written by index.
 */
public class ArrayOfBatchStatisticType extends ArrayOfComplexType<BatchStatisticType> {

	private static final long serialVersionUID = 8054311265897704321L;

	/**
	 * Empty list for a request; the other constructor fills it from a reply.
	 */
	public ArrayOfBatchStatisticType() {
		super(BatchStatisticType.class);
	}

	/**
	 * A null reply leaves the list empty.
	 */
	public ArrayOfBatchStatisticType(AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		super(BatchStatisticType.class, inObj, envelope);
	}
}
