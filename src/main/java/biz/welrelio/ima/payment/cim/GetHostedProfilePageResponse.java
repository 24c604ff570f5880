/*
 * Wraps the GetHostedProfilePageResult element and exposes it to ksoap2 as property slot 0. The
 * parsing constructor reads it by name from a SoapObject and hands conversion to the envelope with
 * GetHostedProfilePageResponseType as the target, and the three property methods describe that one
 * slot.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetHostedProfilePageResponse extends AttributeContainer implements KvmSerializable, Serializable {
    
    private static final long serialVersionUID = 4951013256190725523L;
    
    public GetHostedProfilePageResponseType GetHostedProfilePageResult;
    
    public GetHostedProfilePageResponse()
    {
    }
    
    /**
     * Returns early on null input; the result also stays null when the element is missing, and
     * non-SoapObject input throws ClassCastException.
     */
    public GetHostedProfilePageResponse(AttributeContainer inObj,ExtendedSoapSerializationEnvelope envelope)
    {
        if (inObj == null)
            return;
        SoapObject soapObject=(SoapObject)inObj;
        if (soapObject.hasProperty("GetHostedProfilePageResult"))
        {
            Object j = soapObject.getProperty("GetHostedProfilePageResult");
            GetHostedProfilePageResult = (GetHostedProfilePageResponseType)envelope.get(j,GetHostedProfilePageResponseType.class);
        }
        
    }
    @Override
    public Object getProperty(int propertyIndex) {
        // Index 0 is the only defined slot; any other index returns null, matching a count of 1.
        if(propertyIndex == 0)
            return GetHostedProfilePageResult;
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        if(propertyIndex == 0) {
            info.type = GetHostedProfilePageResponseType.class;
            info.name= "GetHostedProfilePageResult";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
