/*
 * Holds a request with merchant authentication and one customer profile id, exposed to ksoap2 as
 * two indexed properties. The parsing constructor fills the fields from a SoapObject by element
 * name, and getPropertyCount, getProperty and getPropertyInfo must agree on slots 0 and 1 in the
 * same order.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetCustomerProfile extends AttributeContainer implements KvmSerializable, Serializable {
    
    private static final long serialVersionUID = 6580574139604830352L;
    
    public MerchantAuthenticationType merchantAuthentication;
    /**
     * Stays 0 unless the element is present as a SoapPrimitive of that exact class or as a Long.
     */
    public Long customerProfileId = Long.valueOf(0);
    
    public GetCustomerProfile()
    {
    }
    
    /**
     * Null input keeps the defaults; input that is not a SoapObject fails the cast with
     * ClassCastException.
     */
    public GetCustomerProfile(AttributeContainer inObj,ExtendedSoapSerializationEnvelope envelope)
    {
        if (inObj == null)
            return;
        SoapObject soapObject=(SoapObject)inObj;
        if (soapObject.hasProperty("merchantAuthentication"))
        {
            Object j = soapObject.getProperty("merchantAuthentication");
            merchantAuthentication = (MerchantAuthenticationType)envelope.get(j,MerchantAuthenticationType.class);
        }
        if (soapObject.hasProperty("customerProfileId"))
        {
            Object j = soapObject.getProperty("customerProfileId");
            // A primitive with text "987" becomes 987L via Long.valueOf; text that is not a
            // decimal long throws NumberFormatException from the constructor.
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                
                SoapPrimitive j2 = (SoapPrimitive) j;
                
                if(j2.toString() != null) {
                    customerProfileId = (Long) Long.valueOf(j2.toString());
                }
            }
            else if (j instanceof Long) {
                customerProfileId = (Long) j;
            }
        }
    }
    @Override
    public Object getProperty(int propertyIndex) {
        if(propertyIndex == 0)
            return merchantAuthentication;
        else if(propertyIndex == 1)
            return customerProfileId;
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must track the branches in getProperty and getPropertyInfo; raising it without adding
        // both would give a slot with a null value and unfilled info.
        return 2;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if(propertyIndex == 0) {
            info.type = MerchantAuthenticationType.class;
            info.name= "merchantAuthentication";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if(propertyIndex == 1) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name= "customerProfileId";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
    
}
