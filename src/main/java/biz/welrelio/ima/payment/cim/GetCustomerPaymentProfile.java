/*
 * Holds a request made of merchant authentication, a customer profile id and a customer payment
 * profile id, and exposes them to ksoap2 as three indexed properties. The parsing constructor
 * reads each field by element name out of a SoapObject, and parses the two ids from text.
 * getPropertyCount, getProperty and getPropertyInfo describe the same three slots, index 0 to 2,
 * so their indexes, names and order must stay in step whenever a field is added or moved.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetCustomerPaymentProfile extends AttributeContainer implements KvmSerializable, Serializable {
    
    /**
     * Fixes the Java serialization identity; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = -836717606409323305L;
    
    public MerchantAuthenticationType merchantAuthentication;
    /**
     * Defaults to 0 and stays 0 when the element is absent, null, or neither a SoapPrimitive nor a
     * Long.
     */
    public Long customerProfileId = Long.valueOf(0);
    public Long customerPaymentProfileId = Long.valueOf(0);
    
    public GetCustomerPaymentProfile()
    {
    }
    
    /**
     * Returns with all defaults when inObj is null; any non-null input that is not a SoapObject
     * fails the cast with ClassCastException.
     */
    public GetCustomerPaymentProfile(AttributeContainer inObj,ExtendedSoapSerializationEnvelope envelope)
    {
        if (inObj == null)
            return;
        SoapObject soapObject=(SoapObject)inObj;
        if (soapObject.hasProperty("merchantAuthentication"))
        {
            Object j = soapObject.getProperty("merchantAuthentication");
            // Conversion of the nested element is handed to the envelope together with the target
            // class.
            merchantAuthentication = (MerchantAuthenticationType)envelope.get(j,MerchantAuthenticationType.class);
        }
        if (soapObject.hasProperty("customerProfileId"))
        {
            Object j = soapObject.getProperty("customerProfileId");
            // Exact class match: a subclass of SoapPrimitive skips this branch, fails the Long
            // check and leaves the default. The text is parsed, so a primitive reading "4021"
            // yields 4021L, while non-numeric text throws NumberFormatException out of the
            // constructor.
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                
                SoapPrimitive j2 = (SoapPrimitive) j;
                
                if(j2.toString() != null) {
                    customerProfileId = (Long) Long.valueOf(j2.toString());
                }
            }
            else if (j instanceof Long) {
                // A value already typed as Long is used directly without parsing.
                customerProfileId = (Long) j;
            }
        }
        if (soapObject.hasProperty("customerPaymentProfileId"))
        {
            Object j = soapObject.getProperty("customerPaymentProfileId");
            // Same parsing rule as customerProfileId: exact SoapPrimitive class with numeric text,
            // or a Long, else the default 0 stays.
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                
                SoapPrimitive j2 = (SoapPrimitive) j;
                
                if(j2.toString() != null) {
                    customerPaymentProfileId = (Long) Long.valueOf(j2.toString());
                }
            }
            else if (j instanceof Long) {
                customerPaymentProfileId = (Long) j;
            }
        }
    }
    /**
     * Index order here must match getPropertyInfo; indexes outside 0 to 2 return null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if(propertyIndex == 0)
            return merchantAuthentication;
        else if(propertyIndex == 1)
            return customerProfileId;
                else if(propertyIndex == 2)
                    return customerPaymentProfileId;
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexes handled in getProperty and getPropertyInfo, since
        // ksoap2 walks indexes from 0 up to this count minus one.
        return 3;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        // Fills the caller-supplied info for one index; an unknown index leaves info untouched.
        // All three entries share one namespace string.
        if(propertyIndex == 0) {
            info.type = MerchantAuthenticationType.class;
            info.name= "merchantAuthentication";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if(propertyIndex == 1) {
            // Declares the element type as Long, matching the field returned at index 1.
            info.type = PropertyInfo.LONG_CLASS;
            info.name= "customerProfileId";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        if(propertyIndex == 2) {
            info.type = PropertyInfo.LONG_CLASS;
            info.name= "customerPaymentProfileId";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
    
}
