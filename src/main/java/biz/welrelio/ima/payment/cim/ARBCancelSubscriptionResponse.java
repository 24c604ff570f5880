/*
 * Wraps the reply to a cancel request in a single property, ARBCancelSubscriptionResult, which
 * holds the shared result code and messages. The constructor pulls that one child out of the
 * received SoapObject and has the envelope turn it into an ARBCancelSubscriptionResponseType. The
 * three property methods describe the same single slot at index 0.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ARBCancelSubscriptionResponse extends AttributeContainer
		implements KvmSerializable, Serializable {
	private static final long serialVersionUID = -8756291701463116853L;

	public ARBCancelSubscriptionResponseType ARBCancelSubscriptionResult;

	public ARBCancelSubscriptionResponse() {
	}

	public ARBCancelSubscriptionResponse(AttributeContainer inObj,
			ExtendedSoapSerializationEnvelope envelope) {
		if (inObj == null)
			return;
		SoapObject soapObject = (SoapObject) inObj;
		if (soapObject.hasProperty("ARBCancelSubscriptionResult")) {
			Object obj = soapObject.getProperty("ARBCancelSubscriptionResult");
			// If the element is absent the field stays null, so callers must check it before
			// reading the result code.
			ARBCancelSubscriptionResult = (ARBCancelSubscriptionResponseType) envelope
					.get(obj, ARBCancelSubscriptionResponseType.class);
		}

	}

	public Object getProperty(int propertyIndex) {
		Object j = null;
		if (propertyIndex == 0) {
			j = this.ARBCancelSubscriptionResult;
		}
		// Any index other than 0 yields null.
		return j;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable arg1,
			PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = ARBCancelSubscriptionResponseType.class;
			info.name = "ARBCancelSubscriptionResult";
			info.namespace = "https://api.authorize.net/soap/v1/";
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}
}
