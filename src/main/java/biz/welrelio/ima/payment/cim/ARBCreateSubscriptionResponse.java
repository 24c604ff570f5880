/*
 * Wraps the reply to a create request in one property, ARBCreateSubscriptionResult. The
 * constructor extracts that child from the received SoapObject and has the envelope map it to an
 * ARBCreateSubscriptionResponseType. getProperty, getPropertyCount and getPropertyInfo describe
 * the same single slot at index 0. A reply missing the element leaves the field null.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ARBCreateSubscriptionResponse extends AttributeContainer implements
        KvmSerializable, Serializable {
    private static final long serialVersionUID = 7285610522354865042L;

    public ARBCreateSubscriptionResponseType ARBCreateSubscriptionResult;

    public ARBCreateSubscriptionResponse() {
    }

    public ARBCreateSubscriptionResponse(AttributeContainer inObj,
            ExtendedSoapSerializationEnvelope envelope) {
        if (inObj == null)
            return;
        SoapObject soapObject = (SoapObject) inObj;
        if (soapObject.hasProperty("ARBCreateSubscriptionResult")) {
            Object obj = soapObject.getProperty("ARBCreateSubscriptionResult");
            // The cast requires the envelope to return this response type or null.
            this.ARBCreateSubscriptionResult = (ARBCreateSubscriptionResponseType) envelope
                    .get(obj, ARBCreateSubscriptionResponseType.class);
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        Object j = null;
        if (propertyIndex == 0) {
            j = this.ARBCreateSubscriptionResult;
        }
        // Indices other than 0 return null, in line with a count of 1.
        return j;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1,
            PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = ARBCreateSubscriptionResponseType.class;
            info.name = "ARBCreateSubscriptionResult";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
