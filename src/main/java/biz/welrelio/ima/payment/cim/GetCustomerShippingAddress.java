/*
 * Holds a request made of merchant authentication, a customer profile id and a customer address
 * id, exposed to ksoap2 as three indexed properties. The parsing constructor reads each field by
 * element name from a SoapObject, parsing the two ids from text. getPropertyCount, getProperty and
 * getPropertyInfo describe slots 0 to 2 and must keep the same order and names.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetCustomerShippingAddress extends AttributeContainer implements KvmSerializable, Serializable {
    
    private static final long serialVersionUID = 5682269287307265788L;
    
    public MerchantAuthenticationType merchantAuthentication;
    public Long customerProfileId = Long.valueOf(0);
    /**
     * Like customerProfileId, defaults to 0 and keeps it when the element is absent or of another
     * type.
     */
    public Long customerAddressId = Long.valueOf(0);
    
    public GetCustomerShippingAddress()
    {
    }
    
    /**
     * Each element is optional: a missing one leaves that field at its default. Null input returns
     * before any parsing; a non-SoapObject input throws ClassCastException.
     */
    public GetCustomerShippingAddress(AttributeContainer inObj,ExtendedSoapSerializationEnvelope envelope)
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
            // Only an object whose class is exactly SoapPrimitive is parsed; for example text "55"
            // gives 55L, while non-numeric text throws NumberFormatException.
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
        if (soapObject.hasProperty("customerAddressId"))
        {
            Object j = soapObject.getProperty("customerAddressId");
            // Same rule for the address id: exact SoapPrimitive class parsed from text, a Long
            // taken directly, anything else ignored.
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                
                SoapPrimitive j2 = (SoapPrimitive) j;
                
                if(j2.toString() != null) {
                    customerAddressId = (Long) Long.valueOf(j2.toString());
                }
            }
            else if (j instanceof Long) {
                customerAddressId = (Long) j;
            }
        }
    }
    /**
     * Indexes 0, 1 and 2 map to authentication, profile id and address id, the same order as
     * getPropertyInfo; other indexes give null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if(propertyIndex == 0)
            return merchantAuthentication;
        else if(propertyIndex == 1)
            return customerProfileId;
        else if(propertyIndex == 2)
            return customerAddressId;
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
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
        if(propertyIndex == 2) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name= "customerAddressId";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
    
}
