/*
 * Carries a request to create a recurring subscription: the merchant credentials and the full
 * subscription description. The constructor decodes both nested elements through the envelope. The
 * three property methods list them as slots 0 and 1 in the same order.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ARBCreateSubscription extends AttributeContainer implements
        KvmSerializable, Serializable {
    public MerchantAuthenticationType merchantAuthentication;

    public ARBSubscriptionType subscription;

    public ARBCreateSubscription() {
    }

    public ARBCreateSubscription(AttributeContainer inObj,
            ExtendedSoapSerializationEnvelope envelope) {
        if (inObj == null)
            return;
        // Must be a SoapObject; a missing element leaves its field null rather than causing a
        // failure.
        SoapObject soapObject = (SoapObject) inObj;
        if (soapObject.hasProperty("merchantAuthentication")) {
            Object obj = soapObject.getProperty("merchantAuthentication");
            this.merchantAuthentication = (MerchantAuthenticationType) envelope
                    .get(obj, MerchantAuthenticationType.class);
        }

        if (soapObject.hasProperty("subscription")) {
            Object obj = soapObject.getProperty("subscription");
            // The subscription element is expected to come back from the envelope as an
            // ARBSubscriptionType; the cast throws ClassCastException otherwise.
            this.subscription = (ARBSubscriptionType) envelope.get(obj,
                    ARBSubscriptionType.class);
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        Object j = null;
        if (propertyIndex == 0) {
            j = this.merchantAuthentication;
        }
        else if (propertyIndex == 1) {
            j = this.subscription;
        }
        return j;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1,
            PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = MerchantAuthenticationType.class;
            info.name = "merchantAuthentication";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if (propertyIndex == 1) {
            // Declared with the concrete nested class, unlike the text-typed scalar slots in other
            // messages.
            info.type = ARBSubscriptionType.class;
            info.name = "subscription";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
