/*
 * Wraps the reply to a status query in one property, ARBGetSubscriptionStatusResult, which the
 * envelope decodes into an ARBGetSubscriptionStatusResponseType. The property methods describe
 * that single slot at index 0.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ARBGetSubscriptionStatusResponse extends AttributeContainer
		implements KvmSerializable, Serializable {
	private static final long serialVersionUID = -9191646833900586952L;

	public ARBGetSubscriptionStatusResponseType ARBGetSubscriptionStatusResult;

	public ARBGetSubscriptionStatusResponse() {
	}

	public ARBGetSubscriptionStatusResponse(AttributeContainer inObj,
			ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("ARBGetSubscriptionStatusResult")) {
			Object obj = soapObject.getProperty("ARBGetSubscriptionStatusResult");
			// Left null when the reply has no such element; a child of another type makes the cast
			// throw ClassCastException.
			ARBGetSubscriptionStatusResult = (ARBGetSubscriptionStatusResponseType) envelope
					.get(obj, ARBGetSubscriptionStatusResponseType.class);
		}

	}

	public Object getProperty(int propertyIndex) {
		Object j = null;
		if (propertyIndex == 0) {
			j = this.ARBGetSubscriptionStatusResult;
		}
		// Every index but 0 gives null.
		return j;
	}

	public int getPropertyCount() {
		return 1;
	}

	/**
	 * Only index 0 is filled in; for other indices info is left untouched.
	 */
	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = ARBGetSubscriptionStatusResponseType.class;
			info.name = "ARBGetSubscriptionStatusResult";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
