package biz.welrelio.ima.payment.cim;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Class: ArrayOfComplexType
 * A list of complex items, each a child element named after the item's type, read and written by index.
 */
public abstract class ArrayOfComplexType<T> extends Vector<T> implements KvmSerializable {

	private static final long serialVersionUID = 3301285461977462512L;

	/**
	 * Names each child element and types its conversion; an item of another class makes the cast
	 * throw ClassCastException.
	 */
	private final Class<T> itemType;

	protected ArrayOfComplexType(Class<T> itemType) {
		this.itemType = itemType;
	}

	protected ArrayOfComplexType(Class<T> itemType, AttributeContainer inObj, ExtendedSoapSerializationEnvelope envelope) {
		this(itemType);
		// A missing element gives an empty list, not an error.
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		int size = soapObject.getPropertyCount();
		for (int i0 = 0; i0 < size; i0++) {
			Object obj = soapObject.getProperty(i0);
			// A nil item is kept as null so the indexes stay those of the reply.
			add(itemType.cast(envelope.get(obj, itemType)));
		}
	}

	public Object getProperty(int propertyIndex) {
		return this.get(propertyIndex);
	}

	public int getPropertyCount() {
		return this.size();
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
		info.type = itemType;
		// The element name is the item class's simple name, e.g. MessagesTypeMessage for
		// ArrayOfMessagesTypeMessage.
		info.name = itemType.getSimpleName();
		info.namespace = "https://api.authorize.net/soap/v1/";
	}

	/**
	 * Ignored: the constructor adds the items; nothing is set by property index.
	 */
	public void setProperty(int arg0, Object arg1) {
	}
}
