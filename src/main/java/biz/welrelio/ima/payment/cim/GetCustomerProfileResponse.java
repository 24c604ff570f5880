/*
 * Wraps the GetCustomerProfileResult element as ksoap2 property slot 0. On parsing, the
 * constructor looks the element up by name in a SoapObject and converts it through the envelope
 * into a GetCustomerProfileResponseType; on writing, the property methods report that one slot
 * with its type, name and namespace.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetCustomerProfileResponse extends AttributeContainer implements KvmSerializable, Serializable {
    
    private static final long serialVersionUID = 7949472435061704784L;
    
    public GetCustomerProfileResponseType GetCustomerProfileResult;
    
    public GetCustomerProfileResponse()
    {
    }
    
    /**
     * Null input, or a SoapObject lacking the element, leaves the result null; other input types
     * throw ClassCastException.
     */
    public GetCustomerProfileResponse(AttributeContainer inObj,ExtendedSoapSerializationEnvelope envelope)
    {
        if (inObj == null)
            return;
        SoapObject soapObject=(SoapObject)inObj;
        if (soapObject.hasProperty("GetCustomerProfileResult"))
        {
            Object j = soapObject.getProperty("GetCustomerProfileResult");
            GetCustomerProfileResult = (GetCustomerProfileResponseType)envelope.get(j,GetCustomerProfileResponseType.class);
        }
        
    }
    @Override
    public Object getProperty(int propertyIndex) {
        // Index 0 returns the result, possibly null; any other index returns null.
        if(propertyIndex == 0)
            return GetCustomerProfileResult;
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Kept at 1 to match the single branch in getProperty and getPropertyInfo.
        return 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if(propertyIndex == 0) {
            info.type = GetCustomerProfileResponseType.class;
            info.name= "GetCustomerProfileResult";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
