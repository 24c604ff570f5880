/*
 * Holds a request with merchant authentication, a customer profile id and a list of hosted profile
 * settings, exposed to ksoap2 as three indexed properties. The parsing constructor reads the first
 * two by element name from a SoapObject and builds the settings list through ArrayOfSettingType's
 * own parsing constructor. The property methods describe slots 0 to 2, with slot 2 declared as a
 * vector.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GetHostedProfilePage extends AttributeContainer implements KvmSerializable, Serializable {
    
    private static final long serialVersionUID = 8435014667098788585L;
    
    public MerchantAuthenticationType merchantAuthentication;
    public Long customerProfileId = Long.valueOf(0);
    /**
     * Starts as a fresh ArrayOfSettingType so the slot is non-null when the element is absent or
     * the object is built with the no-argument constructor.
     */
    public ArrayOfSettingType hostedProfileSettings = new ArrayOfSettingType();
    
    public GetHostedProfilePage()
    {
    }
    
    public GetHostedProfilePage(AttributeContainer inObj,ExtendedSoapSerializationEnvelope envelope)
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
            // Text is parsed with Long.valueOf, so "300" yields 300L; a Long is used directly and
            // other types leave 0.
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
        if (soapObject.hasProperty("hostedProfileSettings"))
        {
            Object j = soapObject.getProperty("hostedProfileSettings");
            // The raw property is cast to AttributeContainer and passed on with the envelope, so a
            // value of another type throws ClassCastException here.
            hostedProfileSettings = new ArrayOfSettingType((AttributeContainer) j, envelope);
        }
    }
   
    @Override
    public Object getProperty(int propertyIndex) {
        if(propertyIndex == 0)
            return merchantAuthentication;
        else if(propertyIndex == 1)
            return customerProfileId;
        else if(propertyIndex == 2)
            return hostedProfileSettings;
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
            // Declares slot 2 with ksoap2's vector type rather than the ArrayOfSettingType class
            // the field holds.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name= "hostedProfileSettings";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
        
    }

    @Override
    public void setProperty(int index, Object value) {
    }
    
}
