/*
 * Wraps the single GetCustomerProfileIdsResult element and exposes it to ksoap2 as property slot
 * 0. The parsing constructor reads the element from a SoapObject by that name and asks the
 * envelope for a GetCustomerProfileIdsResponseType, and the three property methods describe the
 * same slot.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetCustomerProfileIdsResponse extends AttributeContainer implements KvmSerializable, Serializable {
    
    private static final long serialVersionUID = -2142566212275112315L;
    
    public GetCustomerProfileIdsResponseType GetCustomerProfileIdsResult;
    
    public GetCustomerProfileIdsResponse()
    {
    }
    
    /**
     * Returns early on null input, leaving the result null; absence of the element also leaves it
     * null.
     */
    public GetCustomerProfileIdsResponse(AttributeContainer inObj,ExtendedSoapSerializationEnvelope envelope)
    {
        if (inObj == null)
            return;
        SoapObject soapObject=(SoapObject)inObj;
        if (soapObject.hasProperty("GetCustomerProfileIdsResult"))
        {
            Object j = soapObject.getProperty("GetCustomerProfileIdsResult");
            GetCustomerProfileIdsResult = (GetCustomerProfileIdsResponseType)envelope.get(j,GetCustomerProfileIdsResponseType.class);
        }
        
    }
    @Override
    public Object getProperty(int propertyIndex) {
        if(propertyIndex == 0)
            return GetCustomerProfileIdsResult;
        return null;
    }

    @Override
    public int getPropertyCount() {
        // One property only; getProperty and getPropertyInfo define index 0 and nothing else.
        return 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if(propertyIndex == 0) {
            info.type = GetCustomerProfileIdsResponseType.class;
            // The field name and the element name string are spelled alike, and the constructor
            // reads the same string.
            info.name= "GetCustomerProfileIdsResult";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
