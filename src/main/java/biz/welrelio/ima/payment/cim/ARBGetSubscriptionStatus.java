/*
 * Carries a status query for one recurring subscription: the merchant credentials and the
 * subscription's numeric id. Its layout matches the cancel request exactly. The constructor fills
 * the fields from a received SoapObject, and the three property methods expose them as slots 0 and
 * 1, which must stay aligned with each other.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ARBGetSubscriptionStatus extends AttributeContainer implements
        KvmSerializable, Serializable {
    private static final long serialVersionUID = -8632974833239248103L;

    public MerchantAuthenticationType merchantAuthentication;

    /**
     * Stays 0 when the id element is missing or its value is neither a SoapPrimitive nor a Long.
     */
    public Long subscriptionId = (long) 0;

    public ARBGetSubscriptionStatus() {
    }

    public ARBGetSubscriptionStatus(AttributeContainer inObj,
            ExtendedSoapSerializationEnvelope envelope) {
        if (inObj == null)
            return;
        SoapObject soapObject = (SoapObject) inObj;
        if (soapObject.hasProperty("merchantAuthentication")) {
            Object obj = soapObject.getProperty("merchantAuthentication");
            this.merchantAuthentication = (MerchantAuthenticationType) envelope
                    .get(obj, MerchantAuthenticationType.class);
        }

        if (soapObject.hasProperty("subscriptionId")) {
            Object obj = soapObject.getProperty("subscriptionId");
            // getClass().equals matches SoapPrimitive itself, not its subclasses. Text "987"
            // parses to 987L, while text such as "abc" throws NumberFormatException out of the
            // constructor.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    this.subscriptionId = Long.valueOf(j.toString());
                }
            }
            else if (obj != null && obj instanceof Long) {
                this.subscriptionId = (Long) obj;
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        Object j = null;
        if (propertyIndex == 0) {
            j = this.merchantAuthentication;
        }
        else if (propertyIndex == 1) {
            // Returned as the boxed Long; it can be null only if the public field was set to null
            // directly.
            j = this.subscriptionId;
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
            info.type = PropertyInfo.LONG_CLASS;
            info.name = "subscriptionId";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
