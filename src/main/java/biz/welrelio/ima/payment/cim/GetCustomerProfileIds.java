/*
 * Holds a request whose only content is the merchant authentication element, exposed to ksoap2 as
 * one indexed property at slot 0. The parsing constructor reads that element from a SoapObject and
 * hands its conversion to the envelope.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetCustomerProfileIds extends AttributeContainer implements KvmSerializable, Serializable {
    
    private static final long serialVersionUID = -5857267595748333260L;
    
    public MerchantAuthenticationType merchantAuthentication;
    
    public GetCustomerProfileIds()
    {
    }
    
    /**
     * Null input leaves merchantAuthentication null, as does a SoapObject without that element;
     * other input types fail the cast to SoapObject.
     */
    public GetCustomerProfileIds(AttributeContainer inObj,ExtendedSoapSerializationEnvelope envelope)
    {
        if (inObj == null)
            return;
        SoapObject soapObject=(SoapObject)inObj;
        if (soapObject.hasProperty("merchantAuthentication"))
        {
            Object j = soapObject.getProperty("merchantAuthentication");
            merchantAuthentication = (MerchantAuthenticationType)envelope.get(j,MerchantAuthenticationType.class);
        }
    }
    @Override
    public Object getProperty(int propertyIndex) {
        if(propertyIndex == 0)
            return merchantAuthentication;
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        // The name and namespace set here are what ksoap2 uses for the element when writing slot
        // 0; the name must match the one read in the constructor.
        if(propertyIndex == 0) {
            info.type = MerchantAuthenticationType.class;
            info.name= "merchantAuthentication";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
    
}
