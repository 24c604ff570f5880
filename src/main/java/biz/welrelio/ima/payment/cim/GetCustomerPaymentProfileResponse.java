/*
 * Wraps one result object under the element name GetCustomerPaymentProfileResult and exposes it to
 * ksoap2 as a single indexed property. The parsing constructor pulls that element from a
 * SoapObject and lets the envelope convert it, while getPropertyCount, getProperty and
 * getPropertyInfo describe the same slot 0.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetCustomerPaymentProfileResponse extends AttributeContainer implements KvmSerializable, Serializable {
    
    private static final long serialVersionUID = 9113320092446463560L;
    
    public GetCustomerPaymentProfileResponseType GetCustomerPaymentProfileResult;
    
    public GetCustomerPaymentProfileResponse()
    {
    }
    
    /**
     * Null input leaves the result null; a non-SoapObject input throws ClassCastException at the
     * cast. When the element is missing the field also stays null.
     */
    public GetCustomerPaymentProfileResponse(AttributeContainer inObj,ExtendedSoapSerializationEnvelope envelope)
    {
        if (inObj == null)
            return;
        SoapObject soapObject=(SoapObject)inObj;
        if (soapObject.hasProperty("GetCustomerPaymentProfileResult"))
        {
            Object j = soapObject.getProperty("GetCustomerPaymentProfileResult");
            GetCustomerPaymentProfileResult = (GetCustomerPaymentProfileResponseType)envelope.get(j,GetCustomerPaymentProfileResponseType.class);
        }
        
    }
    @Override
    public Object getProperty(int propertyIndex) {
        // Only index 0 is defined; every other index yields null.
        if(propertyIndex == 0)
            return GetCustomerPaymentProfileResult;
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        // The name set here must equal the string the constructor looks up, or a value written out
        // would not be found on reading.
        if(propertyIndex == 0) {
            info.type = GetCustomerPaymentProfileResponseType.class;
            info.name= "GetCustomerPaymentProfileResult";
            info.namespace = "https://api.authorize.net/soap/v1/";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
